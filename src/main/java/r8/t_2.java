package r8;

/** Thin class under the name the first-commit lines use: kotlin.jvm.internal.Ref.IntRef (a = element). */
public final class t_2 {
    public int a;
}
