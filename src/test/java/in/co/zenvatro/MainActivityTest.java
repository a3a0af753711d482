/*
 * Robolectric tests that starting MainActivity loads the bundled start page and writes packaged
 * database assets into the app data directory. Each test wipes that directory before and after,
 * creates placeholder files, starts the activity, then checks the written files byte for byte
 * against the assets.
 */
package in.co.zenvatro;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Build;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.io.File;
import java.nio.file.Files;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	static final String APP = "/data/data/in.co.zenvatro/";

	@Before
	@After
	public void removeAppData() throws Exception {
		// Runs an external rm. waitFor makes sure the deletion ends before the test continues.
		new ProcessBuilder("rm", "-rf", APP).start().waitFor();
	}

	static void make(String path) throws Exception {
		// Parents are made first because createNewFile fails without them. The file stays empty,
		// with length 0.
		new File(APP + path).getParentFile().mkdirs();
		new File(APP + path).createNewFile();
	}

	static MainActivity start() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	static void assertCopied(String asset, String path) throws Exception {
		assertArrayEquals(Files.readAllBytes(new File("src/main/assets", asset).toPath()), Files.readAllBytes(new File(APP, path).toPath()));
	}

	@Test
	public void startLoadsTheStartPage() {
		MainActivity activity = start();
		assertEquals("config", activity.getResources().getResourceEntryName(R.xml.config));
		WebView content = (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals("file:///android_asset/www/index.html", shadowOf(content).getLastLoadedUrl());
	}

	@Test
	public void kitKatAndLaterReplaceTheDatabases() throws Exception {
		// An empty existing database shows that newer SDKs overwrite it rather than keep it.
		make("app_webview/databases/Databases.db");
		start();
		assertCopied("Databases2.db", "app_webview/databases/Databases.db");
		assertCopied("1", "app_webview/databases/file__0/1");
	}

	@Test
	public void beforeKitKatSeedTheDatabases() throws Exception {
		// SDK 18 is below KitKat, so the activity takes its older branch.
		ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 18);
		new File(APP).mkdirs();
		start();
		assertCopied("Databases1.db", "app_database/Databases.db");
		assertCopied("0000000000000001.db", "app_database/file__0/0000000000000001.db");
	}

	@Test
	public void beforeKitKatKeepEarlierData() throws Exception {
		ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 18);
		make("app_database/file__0/0000000000000001.db");
		start();
		assertFalse(new File(APP + "app_database/Databases.db").exists());
		// The earlier empty file still has length 0, so seeding skipped it.
		assertEquals(0, new File(APP + "app_database/file__0/0000000000000001.db").length());
	}
}
