/*
 * Binds one key-point page of a recite screen to its per-position ReciteViewModel and rewires the
 * page whenever that model's mode changes. bind connects the toolbar to the model. Then, for each
 * mode value it receives, it clears the text view's listeners, reloads the key point and sets up
 * touch or testing behavior for that mode. restoreMemorizeMode switches a memorize page that is in
 * testing back to memorize.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;

import com.vallenix.android.module.recite.R;
import com.vallenix.android.module.recite.keypoints.ReciteViewModel;
import com.vallenix.android.module.recite.keypoints.data.ReciteMode;
import com.vallenix.android.ubb.UbbView;
import com.opensource.svgaplayer.SVGAImageView;

public class ReciteKeyPointBinder implements ItemModel {
  /**
   * The mode this binder was built for, separate from the live mode the view model holds.
   */
  public final ReciteMode mode;
  public final FragmentActivity activity;
  public final ReciteTestingBinder testingBinder;
  public final ReciteModeObserver clickHandler = new ReciteModeObserver();

  public final ReciteToolbarBinder statusBinder;
  public final SVGAImageView svgaView;

  public ReciteKeyPointBinder(
      FragmentActivity activity, ReciteMode mode,
      ReciteTestingBinder testingBinder, ReciteToolbarBinder statusBinder,
      SVGAImageView svgaView) {
    this.mode = mode;
    this.activity = activity;
    this.testingBinder = testingBinder;
    this.statusBinder = statusBinder;
    this.svgaView = svgaView;
  }

  @Override
  public boolean restoreMemorizeMode(int count) {
    final ReciteViewModel model = ReciteViewModel.obtain(activity, count);
    // True only when this is a memorize page and the model currently reports testing; memorize is
    // then posted, and the caller learns that a switch happened.
    if (this.mode == ReciteMode.memorize && model.getModeLiveData().getValue() == ReciteMode.testing) {
      model.postMode(ReciteMode.memorize);
      return true;
    }
    return false;
  }

  @SuppressLint("ClickableViewAccessibility")
  @Override
  public void bind(KeyPointViewHolder vh, int position) {
    View itemView = vh.itemView;
    ReciteViewModel model = ReciteViewModel.obtain(activity, position);
    statusBinder.bindActions(model);
    UbbView view = itemView.findViewById(R.id.ubb);
    View anchor = itemView.findViewById(R.id.anchor);
    NestedScrollView scrollView = itemView.findViewById(R.id.ubb_container);
    VoiceCallback audioController = new VoiceCallback(view, scrollView);

    // The animation view is hidden on every bind, before any mode arrives.
    svgaView.setVisibility(View.GONE);
    clickHandler.observe(activity, model.getModeLiveData(), mode -> {
      statusBinder.updateToolbars(mode);
      if (mode == ReciteMode.noted) {
        itemView.findViewById(R.id.status).setVisibility(View.GONE);
      }
      // Listeners are cleared first, so handlers set for an earlier mode never carry over into the
      // new one.
      view.setOnLongClickListener(null);
      view.setElementClickListener(null);
      view.setOnTouchListener(null);
      scrollView.setOnTouchListener(null);
      vh.setKeyPoint(model.getKeyPoint());
      // A memorize page in forgot mode keeps touch handling, and the default branch below then
      // applies forgot to the text.
      if (this.mode == ReciteMode.memorize && mode == ReciteMode.forgot) {
        ReciteTouchListener listener = new ReciteTouchListener(view);
        view.setOnTouchListener(listener);
        scrollView.setOnTouchListener(listener);
      }
      switch (mode) {
        // Loading gets only the reset and the key-point reload above.
        case loading:
          break;
        case testing:
          // Testing hands the view, model, anchor and audio controller to the testing binder
          // instead of applying stored answers.
          testingBinder.bind(view, model, anchor, audioController);
          break;
        case memorize: {
          ReciteTouchListener listener = new ReciteTouchListener(view);
          view.setOnTouchListener(listener);
          scrollView.setOnTouchListener(listener);
        }
        // memorize falls through to apply the mode as well
        default:
          ReciteBlankUtils.applyReciteMode(view, mode, model.getAnswerState().getAnswers());
          break;
      }
    });
  }
}
