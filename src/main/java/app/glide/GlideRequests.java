package app.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public final class GlideRequests extends com.bumptech.glide.RequestManager {

  public GlideRequests(com.bumptech.glide.Glide glide, com.bumptech.glide.manager.Lifecycle lifecycle, com.bumptech.glide.manager.RequestManagerTreeNode treeNode, Context context) {
    super(glide, lifecycle, treeNode, context);
  }

  /**
   * Both branches hand super.q a GlideRequestOptions. Options already of that class are passed as
   * they are; any other options are copied into a new instance first.
   */
  @Override
  protected final synchronized void setRequestOptions(com.bumptech.glide.request.RequestOptions options) {
    if (options instanceof GlideRequestOptions) {
      super.setRequestOptions((GlideRequestOptions) options);
    } else {
      super.setRequestOptions(new GlideRequestOptions().copyFrom(options));
    }
  }

  @Override
  public final <ResourceType> com.bumptech.glide.RequestBuilder<ResourceType> as(
      Class<ResourceType> resourceType) {
    // Every typed request is built here with this as the request manager. k's cast holds because
    // this method always returns a GlideRequest.
    return new GlideRequest<ResourceType>(glide, this, resourceType, context);
  }

  @Override
  public final com.bumptech.glide.RequestBuilder<Drawable> asDrawable() {
    return (GlideRequest<Drawable>) as(Drawable.class);
  }

  @Override
  public final com.bumptech.glide.RequestBuilder<Drawable> load(
      Bitmap bitmap) {
    return (GlideRequest<Drawable>) super.load(bitmap);
  }

  @Override
  public final com.bumptech.glide.RequestBuilder<Drawable> load(
      String string) {
    return (GlideRequest<Drawable>) super.load(string);
  }

  @Override
  public final com.bumptech.glide.RequestBuilder<Drawable> load(
      Integer resourceId) {
    return (GlideRequest<Drawable>) super.load(resourceId);
  }

  @Override
  public final com.bumptech.glide.RequestBuilder<Bitmap> asBitmap() {
    return (GlideRequest<Bitmap>) super.asBitmap();
  }
}
