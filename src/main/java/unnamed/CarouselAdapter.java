package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.viz.wsj.android.R;
import com.ixlator.android.vizmangalib.carousel.CarouselView;

import java.util.ArrayList;
import java.util.List;

/**
 * Each item is a list of image URLs shown as one carousel row.
 */
public final class CarouselAdapter extends ArrayAdapter {
  public final CarouselCallback carouselCallback;

  public CarouselAdapter(Context context, ArrayList<ArrayList<String>> imageUrls, CarouselCallback carouselCallback) {
    super(context, 0, imageUrls);
    this.carouselCallback = carouselCallback;
  }

  /** The promo items of one carousel view (the membership screens' offer carousel). */
  public ClientHandle carousel;

  public CarouselAdapter(Context context, CarouselView carouselView) {
    this(context, new ArrayList<ArrayList<String>>(), null);
    this.carousel = new ClientHandle(carouselView, context);
  }

  /**
   * Has the carousel view load the image of each item it pages to. The membership screens, the
   * only ones that bind a carousel this way, give no callback for taps, and a tap opens nothing.
   */
  public void bind(CarouselCallback onTap) {
    carousel.carousel.setImageListener(new CarouselImageListener(carousel, 0));
  }

  public void setCarouselWidget(CarouselCallback onTap) {
    bind(onTap);
  }

  /** Shows these promo items (PromoItem) in the carousel view. */
  public void setItems(List items) {
    carousel.setItems(items);
  }

  public void setUserCarousels(List items) {
    setItems(items);
  }

  @Override
  public View getView(int i, View view, ViewGroup parent) {
    View view2;
    CarouselView carouselView;
    Checks.checkParameter(parent, "parent");
    // Reuses the recycled row when given one and inflates only when none exists.
    if (view == null) {
      view2 = LayoutInflater.from(getContext()).inflate(R.layout.component_carousel_list, parent, false);
    } else {
      view2 = view;
    }
    // Two separate listener objects for the same position, one for image loading and one for
    // clicks.
    ThumbnailBinder carouselItemListener = new ThumbnailBinder(this, i);
    ThumbnailBinder carouselItemListener2 = new ThumbnailBinder(this, i);
    // findViewById can return null if the layout lacks the carousel, so every use below is
    // guarded.
    if (view2 != null) {
      carouselView = (CarouselView) view2.findViewById(R.id.carouselView);
    } else {
      carouselView = null;
    }
    if (carouselView != null) {
      carouselView.setImageListener(carouselItemListener);
    }
    if (carouselView != null) {
      carouselView.setImageClickListener(carouselItemListener2);
    }
    ArrayList arrayList = (ArrayList) getItem(i);
    // Page count is set only for a non-empty list; an empty or null item leaves the previous count
    // on a recycled view.
    if (arrayList != null && !arrayList.isEmpty() && carouselView != null) {
      carouselView.setPageCount(arrayList.size());
    }
    Checks.checkNotNull(view2);
    return view2;
  }
}
