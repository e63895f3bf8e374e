package com.welberex.photoeditor.collage;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

class FiveCollageImageListener extends SubsamplingScaleImageView.DefaultOnImageEventListener
{
	final FiveCollageFrame.LoadImagesTask callbacks;
	
	FiveCollageImageListener(final FiveCollageFrame.LoadImagesTask callbacks) {
	    this.callbacks = callbacks;
    }
	/**
	 * Stops both gear animations and hides the progress layout, then loads the ad and resets the
	 * layout. A failed image load does the same; the other callbacks do nothing.
	 */
	@Override
	public void onReady() {
        callbacks.frame.bigGear.clearAnimation();
        callbacks.frame.smallGear.clearAnimation();
        callbacks.frame.processLayout.setVisibility(8);
        callbacks.frame.bannerAd.loadAd();
        callbacks.frame.resetLayout();
    }
    
    @Override
    public void onPreviewLoadError(final Exception ex) {
    }
    
    @Override
    public void onImageLoaded() {
    }
    
    @Override
    public void onImageLoadError(final Exception ex) {
        onReady();
    }
    
    @Override
    public void onTileLoadError(final Exception ex) {
    }
}
