/*
 * Adapts a FrameDrawable to the DrawableResource contract. It reports the drawable's memory size,
 * prepares its first frame for drawing and, on recycle, stops playback and releases what its
 * FrameLoader holds: callbacks, first frame, frame targets and decoder. Every method reaches that
 * loader through the drawable's state field.
 */
package app.drawable;

import android.graphics.Bitmap;

import app.resource.DrawableResource;

public final class BitmapFrameLoader extends DrawableResource<FrameDrawable> {

  public BitmapFrameLoader(FrameDrawable drawable) {
    super(drawable);
  }

  @Override
  public Class<FrameDrawable> getResourceClass() {
    return FrameDrawable.class;
  }

  @Override
  public int getSize() {
    // The size is the decoder's byte size plus the first frame's size; for example, 40,000 decoder
    // bytes and a 10,000-byte first frame report 50,000.
    FrameLoader frameLoader = ((FrameDrawable) drawable).state.frameLoader;
    return frameLoader.decoder.getByteSize() + frameLoader.firstFrameSize;
  }

  @Override
  public void prepareToDraw() {
    ((FrameDrawable) drawable).getFirstFrame().prepareToDraw();
  }

  @Override
  public void recycle() {
    ((FrameDrawable) drawable).stop();
    ((FrameDrawable) drawable).isRecycled = true;
    FrameLoader frameLoader = ((FrameDrawable) drawable).state.frameLoader;
    frameLoader.callbacks.clear();
    Bitmap firstFrame = frameLoader.firstFrame;
    // The first frame goes back to the bitmap pool and the field is nulled. A second recycle then
    // finds null and cannot put the same bitmap in the pool twice.
    if (firstFrame != null) {
      frameLoader.bitmapPool.put(firstFrame);
      frameLoader.firstFrame = null;
    }
    frameLoader.isRunning = false;
    // Release every frame target still held by the loader.
    FrameLoader.FrameTarget current = frameLoader.current;
    if (current != null) {
      frameLoader.requestManager.clear(current);
      frameLoader.current = null;
    }
    FrameLoader.FrameTarget next = frameLoader.next;
    if (next != null) {
      frameLoader.requestManager.clear(next);
      frameLoader.next = null;
    }
    FrameLoader.FrameTarget pendingTarget = frameLoader.pendingTarget;
    if (pendingTarget != null) {
      frameLoader.requestManager.clear(pendingTarget);
      frameLoader.pendingTarget = null;
    }
    frameLoader.decoder.clear();
    frameLoader.isCleared = true;
  }
}
