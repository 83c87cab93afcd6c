package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import com.vallenix.android.business.pay.data.Coupon;
import com.vallenix.android.module.pay.data.DiscountInfo;
import com.vallenix.android.module.pay.data.RequestOrder;
import com.vallenix.android.module.pay.huabei.IPayViewModel$1;
import io.reactivex.schedulers.Schedulers;

public final class PayViewModelExtKt {

   public static RequestOrder buildRequestOrder(PayViewModel $this$buildRequestOrder) {
      return $this$buildRequestOrder.getOrderLiveData().getValue() == null?
                 null:
                 RequestOrder.create(
                         ((SaleOrder)$this$buildRequestOrder.getOrderLiveData().getValue()).getProduct(),
                         (DiscountInfo)$this$buildRequestOrder.getDiscountLiveData().getValue());
   }

   public static void applyCoupon(PayViewModel $this$applyCoupon, Coupon coupon) {
      LiveData data = $this$applyCoupon.getDiscountLiveData();
      if(data != null && data.getValue() != null) {
         ((DiscountInfo)data.getValue()).setUserCoupon(coupon);
         $this$applyCoupon.updateDiscount(coupon);
      }

   }

   public static void applyInvitationCode(PayViewModel $this$applyInvitationCode, String code) {
      LiveData data = $this$applyInvitationCode.getDiscountLiveData();
      if(data != null && data.getValue() != null) {
         ((DiscountInfo)data.getValue()).setInvitationCode(code);
         $this$applyInvitationCode.updateDiscount(((DiscountInfo)data.getValue()).getUserCoupon());
      }

   }

   public static void updateOrder(final PayViewModel $this$updateOrder, SaleOrder saleOrder) {
      MutableLiveData<SaleOrder> data = $this$updateOrder.getOrderLiveData();
      if(data != null) {
         data.setValue(saleOrder);
         data.postValue(saleOrder);
         ApiClient5.getInstance().queryOrder($this$updateOrder.getOrderId()).subscribeOn(Schedulers.io()).subscribe(new IPayViewModel$1($this$updateOrder));
      }

   }
}
