/*
 * Narrows the return type of the inherited request builder: every override forwards to an
 * inherited method and casts the result back to GlideRequest, so a chain started from
 * GlideRequests stays on this class. Most overrides call the superclass method of the same name,
 * but some are routed elsewhere: L and O go through P, e_4 and clone through I_4, a through G_3, h
 * through w with a fixed option key, and B through A with true. Each cast succeeds only when the
 * inherited call hands back a GlideRequest; any other object raises ClassCastException at the call
 * site.
 */
package app.glide;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;

/**
 * Request builder whose chained calls keep returning this subclass.
 */
public final class GlideRequest<TranscodeType>
    extends com.bumptech.glide.m_2<TranscodeType> {
  /**
   * Passes all four arguments through unchanged; GlideRequests.i is the caller shown here, and it
   * supplies its own fields and itself as the request manager.
   */
  public GlideRequest(
      com.bumptech.glide.b_2 glide,
      com.bumptech.glide.o_2 requestManager,
      Class<TranscodeType> transcodeClass,
      Context context) {
    super(glide, requestManager, transcodeClass, context);
  }

  @Override
  public final com.bumptech.glide.m_2<TranscodeType> L(
      H2.a_2 model) {
    return (GlideRequest<TranscodeType>)
        P(model);
  }

  @Override
  public final com.bumptech.glide.m_2<TranscodeType> N(
      Integer model) {
    return (GlideRequest<TranscodeType>)
        super.N(model);
  }

  @Override
  public final com.bumptech.glide.m_2<TranscodeType> O(
      String model) {
    return (GlideRequest<TranscodeType>)
        P(model);
  }

  @Override
  public final com.bumptech.glide.m_2<TranscodeType> M(
      Bitmap model) {
    return (GlideRequest<TranscodeType>)
        super.M(model);
  }

  @Override
  public final com.bumptech.glide.m_2<TranscodeType> F() {
    return (GlideRequest<TranscodeType>) super.F();
  }

  @Override
  public final com.bumptech.glide.m_2<TranscodeType> I_4() {
    return (GlideRequest<TranscodeType>)
        super.I_4();
  }

  @Override
  public final com.bumptech.glide.m_2<TranscodeType> G_3(
      W2.a_2 requestOptions) {
    return (GlideRequest<TranscodeType>)
            super.G_3(requestOptions);
  }

  @Override
  public final W2.a_2 e_4() {
    // Goes through I_4, the same inherited call used by I_4() and clone(), so all three end in the
    // same method.
    return (GlideRequest<TranscodeType>)
        super.I_4();
  }

  @Override
  public final W2.a_2 h(R2.m_2 transformation) {
    // Hands the inherited key R2.n_2.f and the given transformation to w, the override below, so
    // the result is cast a second time on the way back.
    return (GlideRequest<TranscodeType>)
        w(R2.n_2.f,
            transformation);
  }

  @Override
  public final W2.a_2 q(int width, int height) {
    return (GlideRequest<TranscodeType>)
        super.q(width, height);
  }

  @Override
  public final W2.a_2 s() {
    return (GlideRequest<TranscodeType>) super.s();
  }

  @Override
  public final W2.a_2 a(W2.a_2 options) {
    return (GlideRequest<TranscodeType>)
        super.G_3(options);
  }

  @Override
  public final W2.a_2 E() {
    return (GlideRequest<TranscodeType>) super.E();
  }

  @Override
  public final W2.a_2 B(R2.e_2 target) {
    return (GlideRequest<TranscodeType>)
        A(target, true);
  }

  @Override
  public final W2.a_2 w(I2.h_2 option, Object value) {
    return (GlideRequest<TranscodeType>)
        super.w(option, value);
  }

  @Override
  public final W2.a_2 o() {
    return (GlideRequest<TranscodeType>) super.o();
  }

  @Override
  public final W2.a_2 r() {
    return (GlideRequest<TranscodeType>) super.r();
  }

  @Override
  public final W2.a_2 f(Class<?> clazz) {
    return (GlideRequest<TranscodeType>) super.f(clazz);
  }

  @Override
  public final W2.a_2 y() {
    return (GlideRequest<TranscodeType>) super.y();
  }

  @Override
  public final W2.a_2 z(
      Resources.Theme theme) {
    return (GlideRequest<TranscodeType>) super.z(theme);
  }

  @Override
  public final W2.a_2 d() {
    return (GlideRequest<TranscodeType>) super.d();
  }

  @Override
  public final W2.a_2 i() {
    return (GlideRequest<TranscodeType>) super.i();
  }

  @Override
  public final W2.a_2 g(K2.n_2 strategy) {
    return (GlideRequest<TranscodeType>) super.g(strategy);
  }

  @Override
  public final W2.a_2 m() {
    return (GlideRequest<TranscodeType>) super.m();
  }

  @Override
  public final W2.a_2 x(I2.f_2 option) {
    return (GlideRequest<TranscodeType>) super.x(option);
  }

  @Override
  public final W2.a_2 n() {
    return (GlideRequest<TranscodeType>) super.n();
  }

  @Override
  public final Object clone() {
    return (GlideRequest<TranscodeType>) super.I_4();
  }

  @Override
  public final W2.a_2 k() {
    // Sets the inherited flag t directly and returns this same instance, without calling the
    // superclass k.
    t = true;
    return this;
  }
}
