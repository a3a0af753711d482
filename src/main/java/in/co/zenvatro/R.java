package in.co.zenvatro;

public final class R {
static public final class attr {
}
static public final class drawable {
	public static final int icon=0x7f020000;
	public static final int screen=0x7f020001;
	public static final int splashscreen=0x7f020002;
}
static public final class string {
	public static final int activity_name=0x7f040002;
	public static final int app_name=0x7f040000;
	public static final int launcher_name=0x7f040001;
}
static public final class xml {
	public static final int config=0x7f030000;
}
}
