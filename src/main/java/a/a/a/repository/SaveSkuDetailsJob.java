package a.a.a.repository;

import crypto.XorCipher;
import prefs.PrefsStore;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.billingclient.api.SkuDetails;
import com.billing.pay.db.AugmentedSkuDetails;
import com.billing.pay.db.PriceDetails;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;


@DebugMetadata(c="com.billing.pay.repository.InternalBillingRepository$saveSkuDetails$2", f="BillingRepository.kt", l={}, m="invokeSuspend")
public final class SaveSkuDetailsJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List<SkuDetails> list;
    public final InternalBillingRepository repository;

    public SaveSkuDetailsJob(final List<? extends SkuDetails> list, final InternalBillingRepository repository, final Continuation continuation) {
        super(2, continuation);
        this.list = (List<SkuDetails>) list;
        this.repository = repository;
    }

    @NotNull
    @Override
    public final Continuation create(@Nullable Object object, @NotNull Continuation continuation) {
        return new SaveSkuDetailsJob(this.list, this.repository, continuation);
    }

    @Nullable
    @Override
    public Object invoke(Object object, Object object2) {
        final SaveSkuDetailsJob np = new SaveSkuDetailsJob(this.list, this.repository, (Continuation)object2);
        Unit unit = Unit.INSTANCE;
        return np.invokeSuspend(unit);
    }

    @Nullable
    @Override
    public final Object invokeSuspend(@NotNull Object object) {
        ResultKt.throwOnFailure(object);
        ArrayList result = new ArrayList();
        for (SkuDetails skuDetails : list) {
            AugmentedSkuDetails item = new AugmentedSkuDetails();
            String type = skuDetails.getType();
            String sku = skuDetails.getSku();
            // item becomes null for sku types that are not stored
            build: {
                if (XorCipher.xorDecode(new byte[]{}, new byte[]{})
                        .equals(type)) {
                    HashMap map = new HashMap();
                    ArrayList prices = (ArrayList) map.get(sku);
                    if (prices == null) {
                        prices = new ArrayList();
                        map.put(sku, prices);
                    }
                    prices.add(PriceDetails.Companion.fromSkuDetails(skuDetails));
                    item.setMPrices(map);
                } else {
                    if (!XorCipher.xorDecode(new byte[]{}, new byte[]{})
                            .equals(type)) {
                        item = null;
                        break build;
                    }
                    HashMap map = new HashMap();
                    ArrayList prices = new ArrayList();
                    prices.add(PriceDetails.Companion.fromSkuDetails(skuDetails));
                    map.put(sku, prices);
                    item.setMPrices(map);
                }
                item.setType(type);
                item.setProductId(sku);
                item.setDescription(skuDetails.getDescription());
                item.setName(null);
                item.setTitle(skuDetails.getTitle());
            }
            if (item != null) {
                InternalBillingRepository repository2 = repository;
                result.add(item);
                final String serialName = item.toLocalString();
                final Context context = repository2.context;
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(XorCipher.xorDecode(new byte[]{},
                            new byte[]{}));
                    throw null;
                }
                // records when this product was saved
                String key = item.getProductId() + XorCipher.xorDecode(new byte[]{}, new byte[]{});
                long currentTimeMillis = System.currentTimeMillis();
                final SharedPreferences.Editor editor = context.getSharedPreferences(PrefsStore.prefsName, 0).edit();
                editor.putLong(key, currentTimeMillis);
                editor.commit();
                Context context2 = repository2.context;
                if (context2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(XorCipher.xorDecode(new byte[]{},
                            new byte[]{}));
                    throw null;
                }
                PrefsStore.writeValue(context2, item.getProductId(), serialName);
            }
        }

        return result;
    }


}
