/*
 * Function2 step that writes a TrampNameBean into a fixed CampHomeStatus through
 * TrainingCampHomeViewModel.applyTrampName. It returns that same status object, so later steps
 * receive the updated status.
 */
package unnamed;

import com.vallenix.android.training_camp.home.CampHomeStatus;
import com.vallenix.android.training_camp.home.TrainingCampHomeViewModel;
import com.vallenix.android.training_camp.summary.TrampNameBean;

public final class TrampNameApplier implements Function2 {
   public final CampHomeStatus status;

   public TrampNameApplier(CampHomeStatus status) {
      this.status = status;
   }

   @Override
   public final Object apply(Object bean) throws Exception {
      CampHomeStatus status = this.status;
      TrainingCampHomeViewModel.applyTrampName(status, (TrampNameBean) bean);
      return status;
   }
}
