/*
 * Starts the Cordova web view at its launch URL, then copies database files bundled as assets into
 * the app's WebView storage folders. Before KitKat, two files go under app_database, but only when
 * file__0's database is not already a regular file. From KitKat on, two files go under
 * app_webview/databases on every creation, replacing earlier copies. An IOException from any copy
 * is printed, and the remaining copies are skipped.
 */
package in.co.zenvatro;

import android.os.Build;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.cordova.CordovaActivity;

public class MainActivity extends CordovaActivity {

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		loadUrl(launchUrl);

		String DB1 = "Databases1.db";
		String DB2 = "Databases2.db";
		String DBT2 = "0000000000000001.db";
		String DBD2 = "1";
		
			try {
				String pkgName = getClass().getPackage().getName();
				// WebView database layout differs before and after KitKat (API 19)
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
					File dbFile = new File(
							"/data/data/" + pkgName + "/app_database/file__0/0000000000000001.db");
					if (dbFile.exists() && !dbFile.isDirectory()) {

					} else {
						// Copying into app_database first creates that folder, so the single-level
						// mkdir for file__0 below has a parent.
						copy(DB1,"/data/data/"+pkgName+"/app_database/",
								"Databases.db");
						copy(DBT2,"/data/data/"+pkgName+"/app_database/file__0/",
								"0000000000000001.db");
					}
				} else {
					copy(DB2, "/data/data/"+pkgName+"/app_webview/databases/",
							"Databases.db");
					copy(DBD2,
						"/data/data/"+pkgName+"/app_webview/databases/file__0/", "1");
				}
			} catch (IOException e1) {
				e1.printStackTrace();
			}	
	}

	void copy(String DatabaseName, String DestinationPath,
			String DestinationDbName) throws IOException {
		File CheckDirectory = new File(DestinationPath);
		if (!CheckDirectory.exists()) {
			CheckDirectory.mkdir();
		}
		InputStream myInput = this.getApplicationContext().getAssets()
				.open(DatabaseName);
		String outFileName = DestinationPath + DestinationDbName;
		// Both streams close here, including the asset stream opened above, even when a write
		// fails.
		try (myInput; OutputStream myOutput = new FileOutputStream(outFileName)) {
			// transfer bytes from the inputfile to the outputfile
			byte[] buffer = new byte[1024];
			int length;
			while ((length = myInput.read(buffer)) > 0) {
				myOutput.write(buffer, 0, length);
			}
		}
	}
}
