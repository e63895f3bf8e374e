package com.welberex.photoeditor.collage;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

class FiveCollageImageListener implements SubsamplingScaleImageView.e_2
{
	final FiveCollageFrame.LoadImagesTask callbacks;
	
	FiveCollageImageListener(final FiveCollageFrame.LoadImagesTask callbacks) {
	    this.callbacks = callbacks;
    }
	/**
	 * Stops both gear animations and hides the progress layout, then loads the ad and resets the
	 * layout. The other callbacks do nothing.
	 */
	@Override
	public void a() {
        callbacks.frame.bigGearImage.clearAnimation();
        callbacks.frame.smallGearImage.clearAnimation();
        callbacks.frame.processLayout.setVisibility(8);
        callbacks.frame.bannerAd.loadAd();
        callbacks.frame.resetLayout();
    }
    
    @Override
    public void a(final Exception ex) {
    }
    
    @Override
    public void b() {
    }
    
    @Override
    public void b(final Exception ex) {
    }
    
    @Override
    public void c(final Exception ex) {
    }
}
