package r8;

/** Thin class under the name the first-commit lines use: kotlin.jvm.internal.Ref.ObjectRef (a = element). */
public final class v_2 {
    public Object a;
}
