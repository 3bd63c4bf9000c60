/*
 * Scans the posted SKU details for a yearly price and stores that price's currency in the app's
 * SharedPreferences file, which is named after the package. Posted values that are not lists are
 * ignored. The context is reached through the task's target ComponentHolder, whose own target must
 * be a Context.
 */
package splash;

import android.content.Context;

import androidx.lifecycle.Observer;

import com.billing.pay.db.AugmentedSkuDetails;
import com.billing.pay.db.PriceDetails;

import java.util.List;

import app.task.TaskRunnable;
import library.version.ComponentHolder;

/**
 * Kind 0: the subscription details the splash screen asks for while no currency code is stored
 * (TaskRunnable 10); the yearly plan's currency is stored under "CURRENCY_CODE", as
 * ComponentHolder 15 stores it from the subscription screen.
 */
public final class LaunchCallback implements Observer<Object> {
    public final TaskRunnable task;
    public final int kind;

    public LaunchCallback(TaskRunnable task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        if (!(value instanceof List)) {
            return;
        }
        Context context = (Context) ((ComponentHolder) task.target).target;
        for (Object item : (List) value) {
            AugmentedSkuDetails details = (AugmentedSkuDetails) item;
            if (details.getMPrices() == null) {
                continue;
            }
            for (List<PriceDetails> phases : details.getMPrices().values()) {
                if (phases == null || phases.isEmpty()) {
                    continue;
                }
                // Only the last pricing phase is checked, because the earlier phases of an offer
                // can be a trial or an introductory price. For example, phases [P1W trial, P1Y]
                // match on P1Y.
                PriceDetails price = phases.get(phases.size() - 1);
                if ("P1Y".equals(price.getBillingPeriod())) {
                    // commit() writes synchronously, and the method returns on the first yearly
                    // match, so later SKUs cannot overwrite the stored currency.
                    context.getSharedPreferences(context.getPackageName(), 0).edit().putString("CURRENCY_CODE", price.getCurrencyCode()).commit();
                    return;
                }
            }
        }
    }
}
