/*
 * Shows a renewal-member dialog. Tapping the root view closes it, and tapping the member button
 * opens member payment for memberIds with a source tag built from the first member id and
 * pageIndex. Both setters should run before that tap, since the values are read at click time.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.module.vip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class EBookRenewalMemberDialog extends BaseDialog {
  public List<Integer> memberIds;
  public int pageIndex;

  public EBookRenewalMemberDialog(@NonNull Context context,
      DialogManager dialogManager) {
    super(context, dialogManager, null);
  }

  public void setPageIndex(int pageIndex) {
    this.pageIndex = pageIndex;
  }

  public void setMemberIds(List<Integer> memberIds) {
    this.memberIds = memberIds;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.vip_ebook_my_bag_renewal_member_dialog);
    // Each click is also reported to the analytics SDK after the dialog is dismissed.
    findViewById(R.id.rootView).setOnClickListener(v -> {
      dismiss();
      SensorsDataAutoTrackHelper.trackViewOnClick(v);
    });
    findViewById(R.id.knowMember).setOnClickListener(v -> {
      // Falls back to 0 when isNotEmpty is false. Example: ids [12] with pageIndex 3 give the tag
      // ebook_viewpop_12_3, and an empty list gives ebook_viewpop_0_3.
      int memberId = 0;
      if (CollectionUtils2.isNotEmpty(memberIds)) {
        memberId = memberIds.get(0);
      }

      EBookRouter.openMemberPay(v.getContext(), memberIds, "ebook_viewpop_"
          .concat(String.valueOf(memberId)).concat("_").concat(String.valueOf(pageIndex)));
      dismiss();
      SensorsDataAutoTrackHelper.trackViewOnClick(v);
    });
  }
}
