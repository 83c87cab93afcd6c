/*
 * Static helpers for an IPayViewModel that keep its order and discount LiveData in step and
 * re-price after each change. The coupon and invitation code go into the current DiscountInfo
 * before updateDiscount runs, and a new order triggers a best pre-order request.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import com.vallenix.android.business.pay.data.Coupon;
import com.vallenix.android.module.pay.data.DiscountInfo;
import com.vallenix.android.module.pay.data.RequestOrder;
import com.vallenix.android.module.pay.huabei.IPayViewModel$1;
import io.reactivex.schedulers.Schedulers;

public final class PayViewModelExtKt {

   public static RequestOrder buildRequestOrder(IPayViewModel $this$buildRequestOrder) {
      // Returns null while no order is loaded; the discount info value is passed on even when it
      // is null.
      return $this$buildRequestOrder.getOrderInfoLiveData().getValue() == null?
                 null:
                 RequestOrder.create(
                         $this$buildRequestOrder.getOrderInfoLiveData().getValue().getProduct(),
                         $this$buildRequestOrder.getDiscountInfoLiveData().getValue());
   }

   public static void applyCoupon(IPayViewModel $this$applyCoupon, Coupon coupon) {
      LiveData data = $this$applyCoupon.getDiscountInfoLiveData();
      // Does nothing without discount info; otherwise the DiscountInfo is changed in place, which
      // by itself does not notify LiveData observers.
      if(data != null && data.getValue() != null) {
         ((DiscountInfo)data.getValue()).setUserCoupon(coupon);
         $this$applyCoupon.updateDiscount(coupon);
      }

   }

   public static void applyInvitationCode(IPayViewModel $this$applyInvitationCode, String code) {
      LiveData data = $this$applyInvitationCode.getDiscountInfoLiveData();
      if(data != null && data.getValue() != null) {
         ((DiscountInfo)data.getValue()).setInvitationCode(code);
         // Re-prices with the coupon already stored, so changing the code keeps the chosen coupon.
         $this$applyInvitationCode.updateDiscount(((DiscountInfo)data.getValue()).getUserCoupon());
      }

   }

   public static void updateOrder(final IPayViewModel $this$updateOrder, SaleOrder saleOrder) {
      MutableLiveData<SaleOrder> data = $this$updateOrder.getOrderInfoLiveData();
      if(data != null) {
         data.setValue(saleOrder);
         data.postValue(saleOrder);
         PayApiProvider.get().getBestPreOrder($this$updateOrder.createRequestOrder()).subscribeOn(Schedulers.io()).subscribe(new IPayViewModel$1($this$updateOrder));
      }

   }
}
