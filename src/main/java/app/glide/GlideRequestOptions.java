/*
 * Mirrors GlideRequest for the options type: each override forwards to an inherited method, mostly
 * the one of the same name, and casts the result back to GlideRequestOptions. The exceptions are
 * h, which goes through w with the fixed key R2.n_2.f, B, which goes through A with true, and
 * clone, which goes through e_4. copyFrom is the one added method, and GlideRequests uses it to
 * turn a plain W2.e_2 into this class.
 */
package app.glide;

import android.content.res.Resources;

/**
 * Request options whose chained calls keep returning this subclass.
 */
public final class GlideRequestOptions extends W2.e_2 {
  @Override
  public final W2.a_2 h(R2.m_2 transformation) {
    return (GlideRequestOptions)
        w(R2.n_2.f, transformation);
  }

  @Override
  public final W2.a_2 q(int width, int height) {
    return (GlideRequestOptions)
        super.q(width, height);
  }

  @Override
  public final W2.a_2 s() {
    return (GlideRequestOptions) super.s();
  }

  @Override
  public final W2.a_2 b() {
    return (GlideRequestOptions) super.b();
  }

  @Override
  public final W2.a_2 e_4() {
    return (GlideRequestOptions) super.e_4();
  }

  @Override
  public final W2.a_2 a(W2.a_2 options) {
    return (GlideRequestOptions)
        super.a(options);
  }

  /**
   * Same call as a(options), but declared to return GlideRequestOptions so its caller in
   * GlideRequests needs no cast of its own.
   */
  public final GlideRequestOptions copyFrom(W2.e_2 options) {
    return (GlideRequestOptions)
        super.a(options);
  }

  @Override
  public final W2.a_2 E() {
    return (GlideRequestOptions) super.E();
  }

  @Override
  public final W2.a_2 B(R2.e_2 target) {
    return (GlideRequestOptions)
        A(target, true);
  }

  @Override
  public final W2.a_2 w(I2.h_2 option,
      Object value) {
    return (GlideRequestOptions)
        super.w(option, value);
  }

  @Override
  public final W2.a_2 o() {
    return (GlideRequestOptions) super.o();
  }

  @Override
  public final W2.a_2 r() {
    return (GlideRequestOptions) super.r();
  }

  @Override
  public final W2.a_2 f(
      Class<?> clazz) {
    return (GlideRequestOptions) super.f(clazz);
  }

  @Override
  public final W2.a_2 y() {
    return (GlideRequestOptions) super.y();
  }

  @Override
  public final W2.a_2 z(
      Resources.Theme theme) {
    return (GlideRequestOptions) super.z(theme);
  }

  @Override
  public final W2.a_2 g(K2.n_2 strategy) {
    return (GlideRequestOptions) super.g(strategy);
  }

  @Override
  public final W2.a_2 m() {
    return (GlideRequestOptions) super.m();
  }

  @Override
  public final W2.a_2 x(I2.f_2 option) {
    return (GlideRequestOptions) super.x(option);
  }

  @Override
  public final W2.a_2 n() {
    return (GlideRequestOptions) super.n();
  }

  @Override
  public final Object clone() {
    return (GlideRequestOptions) super.e_4();
  }

  @Override
  public final W2.a_2 k() {
    // Sets the inherited flag t and returns this instance without delegating to the superclass,
    // unlike every other override here.
    t = true;
    return this;
  }
}
