/*
 * Holds the views of an image slider page; the constructor leaves rootView and imageView null
 * until they are assigned.
 */
package app.suggestion.viewholders;

import android.view.View;
import android.widget.ImageView;

import com.smarteist.autoimageslider.SliderViewAdapter;

public final class SliderViewHolder extends SliderViewAdapter.ViewHolder {

    public View rootView;
    public ImageView imageView;

    public SliderViewHolder(View itemView) {
        super(itemView);
    }
}
