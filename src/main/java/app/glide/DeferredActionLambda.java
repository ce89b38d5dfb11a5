package app.glide;

import A8.B0_2;

import android.content.Context;

import com.skydoves.balloon.Balloon;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Type;

import D7.Intrinsics;

import app.util.FileUtil;

import r8.Lambda;

import app.model.VideoTaskItem;

/**
 * No-argument callback. The mode fixes what source, target and extra hold, so each caller must
 * pass them in that mode's order.
 */
public final class DeferredActionLambda extends Lambda implements q8.a_2 {
    public final int mode;
    public final Object source;
    public final Object target;
    public final Object extra;

    public DeferredActionLambda(int i2, Object obj, Object obj2,
                                Object obj3) {
        super(0);
        this.mode = i2;
        this.source = obj;
        this.target = obj2;
        this.extra = obj3;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                PrivateVideoFragment privateVideoFragment = (PrivateVideoFragment) this.source;
                VideoTaskItem videoTaskItem = (VideoTaskItem) this.target;
                Balloon balloon = (Balloon) this.extra;
                // A null fileUtil throws here, before any file check.
                if (privateVideoFragment.fileUtil == null) {
                    Intrinsics.c1("fileUtil");
                    throw null;
                }
                Context requireContext = privateVideoFragment.requireContext();
                Intrinsics.W(requireContext, "requireContext(...)");
                // If the file is missing, nothing is launched and the callback still returns
                // normally.
                if (FileUtil.fileExists(requireContext, videoTaskItem.filePath)) {
                    com.bumptech.glide.d_2.J(r8.j_2.p(privateVideoFragment), null, new PrivateVideoCoroutine(privateVideoFragment, videoTaskItem, balloon, null), 3);
                }
                return e8.x_2.a;
            case 1:
                v9.B_2 kotlinType = (v9.B_2) this.source;
                A8.y_2 kClass = (A8.y_2) this.target;
                A8.B_2 kTypeImpl = (A8.B_2) this.extra;
                // Mode 1 maps the classifier to a Java reflection supertype of kTypeImpl.b. Three
                // cases throw e8.h_2.
                G8.h_2 classifier = kotlinType.K0().a();
                if (classifier instanceof G8.f_2) {
                    Class superclass = B0_2.j((G8.f_2) classifier);
                    if (superclass == null) {
                        throw new e8.h_2("Unsupported superclass of " + kClass + ": " + classifier, 2);
                    } else if (Intrinsics.J(kTypeImpl.b.getSuperclass(), superclass)) {
                        Class cls = kTypeImpl.b;
                        Type genericSuperclass = cls.getGenericSuperclass();
                        Intrinsics.W(genericSuperclass, "{\n                      \u2026ass\n                    }");
                        return genericSuperclass;
                    } else {
                        // getInterfaces and getGenericInterfaces list interfaces in the same
                        // declaration order, so an index found in one is valid in the other. A
                        // negative index ends in the "No superclass" error.
                        Class[] interfaces = kTypeImpl.b.getInterfaces();
                        Intrinsics.W(interfaces, "jClass.interfaces");
                        int index = f8.m_2.F0(superclass, interfaces);
                        if (index >= 0) {
                            Type genericInterface = kTypeImpl.b.getGenericInterfaces()[index];
                            Intrinsics.W(genericInterface, "{\n                      \u2026ex]\n                    }");
                            return genericInterface;
                        }
                        throw new e8.h_2("No superclass of " + kClass + " in Java reflection for " + classifier, 2);
                    }
                } else {
                    throw new e8.h_2("Supertype not a class: " + classifier, 2);
                }
            default:
                f9.z_2 parser = (f9.z_2) this.source;
                ByteArrayInputStream byteArrayInputStream = (ByteArrayInputStream) this.target;
                t9.o_2 container = (t9.o_2) this.extra;
                Object result = ((f9.c_2) parser).a(byteArrayInputStream, ((r9.l_2) container.b.a).p);
                return result;
        }
    }

}
