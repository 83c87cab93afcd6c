/*
 * Supplies cashier parameters by handing the fixed "cashier" and "main" values to the base
 * factory.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class CashierMainParams extends BaseCashierParams {
    @Override
    public JSONObject buildCashierParams() throws JSONException {
        return BaseCashierParams.createParams("cashier", "main");
    }
}
