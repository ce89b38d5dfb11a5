/*
 * Request manager that hands out GlideRequest builders and keeps its options as
 * GlideRequestOptions. i is the one place builders are constructed; k calls i with Drawable, and
 * the other overrides cast whatever the superclass returns back to GlideRequest.
 */
package app.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public final class GlideRequests extends com.bumptech.glide.o_2 {

  public GlideRequests(com.bumptech.glide.b_2 glide, com.bumptech.glide.manager.g_2 lifecycle, com.bumptech.glide.manager.o_2 treeNode, Context context) {
    super(glide, lifecycle, treeNode, context);
  }

  @Override
  public final void q(W2.e_2 options) {
    // Options already of this subclass are passed as they are; any other W2.e_2 is first copied
    // into a new GlideRequestOptions, so the superclass only ever receives the subclass.
    if (options instanceof GlideRequestOptions) {
      super.q((GlideRequestOptions) options);
    } else {
      super.q(new GlideRequestOptions().copyFrom(options));
    }
  }

  @Override
  public final <ResourceType> com.bumptech.glide.m_2<ResourceType> i(
      Class<ResourceType> resourceType) {
    return new GlideRequest<ResourceType>(a, this, resourceType, b);
  }

  @Override
  public final com.bumptech.glide.m_2<Drawable> k() {
    return (GlideRequest<Drawable>) i(Drawable.class);
  }

  @Override
  public final com.bumptech.glide.m_2<Drawable> m(
      Bitmap bitmap) {
    return (GlideRequest<Drawable>) super.m(bitmap);
  }

  @Override
  public final com.bumptech.glide.m_2<Drawable> o(
      String string) {
    return (GlideRequest<Drawable>) super.o(string);
  }

  @Override
  public final com.bumptech.glide.m_2<Drawable> n(
      Integer resourceId) {
    return (GlideRequest<Drawable>) super.n(resourceId);
  }

  @Override
  public final com.bumptech.glide.m_2 j() {
    return (GlideRequest) super.j();
  }
}
