/*
 * Turns a resource handle that holds a Bitmap into one that hands out BitmapDrawable objects. get
 * builds a new drawable on each call, using the stored Resources. Size, prepare and recycle pass
 * straight through to the wrapped handle, so the wrapped handle keeps owning the bitmap's
 * lifetime.
 */
package drawable;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import resource.Preparable;
import resource.ResourceHandle;
import util.Checks;

/**
 * A resource that wraps the {@link Bitmap} of another resource in a {@link BitmapDrawable}.
 */
public final class BitmapDrawableResource implements ResourceHandle, Preparable {
    /**
     * Each BitmapDrawable that get returns is created with these Resources.
     */
    private final Resources resources;
    private final ResourceHandle delegate;

    private BitmapDrawableResource(Resources resources2, ResourceHandle resource) {
        this.resources = (Resources) Checks.checkNotNull(resources2);
        this.delegate = (ResourceHandle) Checks.checkNotNull(resource);
    }

    /**
     * A null resource gives null instead of a wrapper, so callers must check the result. The
     * resources argument still goes to the constructor's check.
     */
    public static ResourceHandle create(Resources resources2, ResourceHandle resource) {
        if (resource == null) {
            return null;
        }
        return new BitmapDrawableResource(resources2, resource);
    }

    @Override
    public Class getResourceClass() {
        return BitmapDrawable.class;
    }

    @Override
    public BitmapDrawable get() {
        // This builds a fresh drawable on each call. The cast throws ClassCastException if the
        // delegate holds something other than a Bitmap.
        return new BitmapDrawable(this.resources, (Bitmap) this.delegate.get());
    }

    @Override
    public int getSize() {
        // The wrapper adds no size of its own, so this reports the delegate's figure.
        return this.delegate.getSize();
    }

    @Override
    public void prepare() {
        ResourceHandle delegate2 = this.delegate;
        // Delegates that do not implement Preparable make this a no-op.
        if (delegate2 instanceof Preparable) {
            ((Preparable) delegate2).prepare();
        }
    }

    @Override
    public void recycle() {
        // Drawables returned earlier still refer to whatever the delegate gave out before this
        // release.
        this.delegate.recycle();
    }
}
