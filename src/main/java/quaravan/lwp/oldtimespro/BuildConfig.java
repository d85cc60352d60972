package quaravan.lwp.oldtimespro;

// Auto-generated file. Do not modify!
public final class BuildConfig {
    public final static boolean DEBUG = true;
}
