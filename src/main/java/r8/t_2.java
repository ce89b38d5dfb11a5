package r8;

/** kotlin.jvm.internal.Ref.IntRef under the short name its callers use (a = element). */
public final class t_2 {
    public int a;
}
