/*
 * Fills the sticker item grid from a tapped sticker category. Position 0 uses stickerImages1 and
 * position 1 uses stickerImages2. Each image is wrapped in an active CollageItem2 in
 * categoryThumbs3, and then the item grid and back button are shown in place of the category grid.
 * FourStickerAddListener reads categoryThumbs3 when a sticker tile is tapped.
 */
package com.welberex.photoeditor.collage;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.welberex.photoeditor.R;
import com.welberex.photoeditor.items.CollageItem2;
import com.welberex.photoeditor.items.CollageItemAdapter;
import com.welberex.photoeditor.items.CollageResources;
import com.jess.ui.TwoWayAdapterView;

class FourStickerTypeLogClickListener implements TwoWayAdapterView.OnItemClickListener {

	final FourCollageFrame frame;

	FourStickerTypeLogClickListener(FourCollageFrame frame) {
		this.frame = frame;
	}

	@Override
	public void onItemClick(TwoWayAdapterView<?> parent, View view, int position, long id) {
		// titleText is pointed at the IDText view of the tapped cell.
		frame.titleText = (TextView) view.findViewById(R.id.IDText);
		// The list is cleared so the previous category's stickers are not kept. Any position other
		// than 0 or 1 leaves it empty and the grids unchanged.
		frame.categoryThumbs3.clear();
		if (position == 0) {
			// stickerImages1[i] is paired with stickerThumbs1[i], so the thumbnail array must be
			// at least as long. For example, 4 images give 4 type "0" items. The adapter,
			// visibility and log line repeat on every pass. An empty array leaves the category
			// grid showing.
			for (int i = 0; i < CollageResources.stickerImages1.length; i++) {
				// frameItemC is a shared field, and it ends holding the last item built.
				frame.frameItemC = new CollageItem2();
				frame.frameItemC.setType("0");
				frame.frameItemC.setActive(true);
				frame.frameItemC.setResource(CollageResources.stickerImages1[i]);
				frame.frameItemC.setThumbnail(CollageResources.stickerThumbs1[i]);
				frame.categoryThumbs3.add(frame.frameItemC);
				frame.gridCategory.setVisibility(View.GONE);
				frame.gridItem.setAdapter(new CollageItemAdapter(frame
						.getApplicationContext(), frame.categoryThumbs3));
				frame.gridItem.setVisibility(View.VISIBLE);
				FourCollageFrame.backButton.setVisibility(View.VISIBLE);
				Log.e("1", "1");
			}

		} else if (position == 1) {
			// Mirrors the position-0 branch, using the second sticker arrays and type "1".
			for (int i = 0; i < CollageResources.stickerImages2.length; i++) {
				frame.frameItemC = new CollageItem2();
				frame.frameItemC.setType("1");
				frame.frameItemC.setActive(true);
				frame.frameItemC.setResource(CollageResources.stickerImages2[i]);
				frame.frameItemC.setThumbnail(CollageResources.stickerThumbs2[i]);
				frame.categoryThumbs3.add(frame.frameItemC);
				frame.gridCategory.setVisibility(View.GONE);
				frame.gridItem.setAdapter(new CollageItemAdapter(frame
						.getApplicationContext(), frame.categoryThumbs3));
				frame.gridItem.setVisibility(View.VISIBLE);
				FourCollageFrame.backButton.setVisibility(View.VISIBLE);
				Log.e("2", "2");
			}
		}

	}
}
