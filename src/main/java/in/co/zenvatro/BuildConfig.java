package in.co.zenvatro;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
