/*
 * Turns a tap on an overlay category into the item grid. Position 0 removes the overlay. Positions
 * 1 and 2 refill categoryThumbs2 from the matching CollageResources arrays, hide the category grid
 * and show the item grid with the back button. FourStickerStyleClickListener later reads
 * categoryThumbs2 to apply the chosen overlay.
 */
package com.welberex.photoeditor.collage;

import android.view.View;
import android.widget.TextView;

import com.welberex.photoeditor.R;
import com.welberex.photoeditor.items.CollageItem2;
import com.welberex.photoeditor.items.CollageItemAdapter;
import com.welberex.photoeditor.items.CollageResources;
import com.jess.ui.TwoWayAdapterView;

class FourStickerTypeClickListener implements TwoWayAdapterView.OnItemClickListener {

	final FourCollageFrame frame;

	FourStickerTypeClickListener(FourCollageFrame frame) {
		this.frame = frame;
	}

	@Override
	public void onItemClick(TwoWayAdapterView<?> parent, View view, int position, long id) {
		// titleText is pointed at the IDText view inside the tapped cell.
		frame.titleText = (TextView) view.findViewById(R.id.IDText);
		// The list is cleared first so items from an earlier category never mix in. At position 0,
		// or at any position above 2, it stays empty.
		frame.categoryThumbs2.clear();
		if (position == 0) {
			// The "none" drawable clears the overlay, and the grids are left as they are.
			FourCollageFrame.overlayImage.setImageResource(R.drawable.none);
		} else if (position == 1) {
			// Each index pairs overlayImages1[i] with overlayThumbs1[i], so the thumbnail array
			// must be at least as long. For example, 3 images give 3 items of type "0". The
			// adapter and visibility are reset on every pass. If the array is empty, the category
			// grid stays visible.
			for (int i = 0; i < CollageResources.overlayImages1.length; i++) {
				// frameItemB is a shared field, and after the loop it holds the last item built.
				frame.frameItemB = new CollageItem2();
				frame.frameItemB.setType("0");
				frame.frameItemB.setActive(true);
				frame.frameItemB.setResource(CollageResources.overlayImages1[i]);
				frame.frameItemB.setThumbnail(CollageResources.overlayThumbs1[i]);
				frame.categoryThumbs2.add(frame.frameItemB);
				frame.gridCategory.setVisibility(View.GONE);
				frame.gridItem.setAdapter(new CollageItemAdapter(frame
						.getApplicationContext(), frame.categoryThumbs2));
				frame.gridItem.setVisibility(View.VISIBLE);
				FourCollageFrame.backButton.setVisibility(View.VISIBLE);
			}

		} else if (position == 2) {
			// Same as the position-1 branch, but it uses the second overlay arrays and type "1".
			for (int i = 0; i < CollageResources.overlayImages2.length; i++) {
				frame.frameItemB = new CollageItem2();
				frame.frameItemB.setType("1");
				frame.frameItemB.setActive(true);
				frame.frameItemB.setActive(true);
				frame.frameItemB.setResource(CollageResources.overlayImages2[i]);
				frame.frameItemB.setThumbnail(CollageResources.overlayThumbs2[i]);
				frame.categoryThumbs2.add(frame.frameItemB);
				frame.gridCategory.setVisibility(View.GONE);
				frame.gridItem.setAdapter(new CollageItemAdapter(frame
						.getApplicationContext(), frame.categoryThumbs2));
				frame.gridItem.setVisibility(View.VISIBLE);
				FourCollageFrame.backButton.setVisibility(View.VISIBLE);
			}
		}

	}
}
