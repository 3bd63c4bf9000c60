/*
 * Gathers static Android helpers beside a set of abstract view-lifecycle hooks that subclasses
 * implement. Every preference reader and writer opens the same private SharedPreferences file,
 * whose name comes from getPrefsFileName, so all of them must agree on that name. The banner and
 * dialog ad paths first check the activity's ad-free state and report or hide before touching any
 * ad SDK. Separately, mapKotlinType resolves Kotlin types through cached tables and then a
 * registry, checkDependencyGraph validates component wiring with a topological pass, and
 * logNotificationEvent turns notification extras into a Firebase analytics event.
 */
package app.support;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;

import ads.MultiAdapter;
import ads.AdPresenter;

import kotlin.jvm.internal.TypeReference;
import kotlin.jvm.internal.Intrinsics;

import app.config2.AdConfigInfo;

import adapter.AdRequestListener;
import adapter.TaggedDelegate;

import kotlin.random.Random;

import kotlin.reflect.KClass;
import kotlin.reflect.KType;
import kotlin.reflect.KTypeProjection;


import kotlinx.coroutines.channels.ChannelsKt;
import kotlinx.coroutines.channels.SendChannel;


import ui.DialogTexts;

import app.task.ActivityUtils;

import app.snapshot.SnapshotDispatcher;

import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.connector.AnalyticsConnector;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.core.content.ContextCompat;

import com.unity3d.ads.core.data.datasource.VolumeSettingsChange;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;

import platform.TypeMapper;
import platform.TypeMappingMode;

import components.ComponentDescriptor;
import components.DependencyKey;
import components.DependencyEdge;
import components.DependencyCycleException;
import components.ComponentType;
import components.DependencyNode;

import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.ad.BannerLifecycleObserver;
import location.changer.fake.gps.spoof.emulator.application.MyApplication;

import app.callbacks2.AdCallbackWrapper;

import listeners.BannerAdListener;

import adunits.AdUnits;

import services.ServiceContainer;


import mapping.JavaClassDescriptor;
import mapping.TypeMappingModes;

import nullability.NullabilityUtils;

import typemapper.JavaTypeMapper;

import config.ConfigItem;

import kotlin.ExceptionsKt;
import kotlin.Result;

import ads.AdShowHandler;

/**
 * Subclasses must supply the five abstract hooks. The resource getters default to 0 and the index
 * and range callbacks default to doing nothing, so a subclass overrides only those it uses.
 */
public abstract class AppUtils {
    public abstract void onViewCreated(View view);
    public abstract void onStart();
    public abstract void onSizeChanged(int i, int i2);
    public abstract void refresh();
    public abstract void release();
    public int getLayoutRes() { return 0; }
    public int getMenuRes() { return 0; }
    public void onIndexChanged(int i) {}
    public void onItemRemoved(int i) {}
    public void onRangeChanged(int i, int i2) {}

    public static void requestConsent(Activity activity, AdRequestListener listener) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // The listener is wrapped with tag 1 and handed to the shared TaggedDelegate instance.
        // Unlike the banner and dialog paths, no ad-free or finishing check happens first.
        TaggedDelegate.getInstance().show(activity, new AdCallbackWrapper(listener, 1));
    }

    /**
     * Resolves a KType in two stages: cached serializer tables keyed by class and nullability,
     * then the container's registered lookup. It returns null when neither stage yields a
     * descriptor, or at once when a parameterized cache result is a Result.Failure and
     * shouldBoxResult is false.
     */
    public static JavaClassDescriptor mapKotlinType(ServiceContainer javaTypeMapper, KType type, boolean shouldBoxResult) {
        KClass classDescriptor = TypeMapper.classOf(type);
        // The cast requires the KType to be a TypeReference; any other KType implementation throws
        // ClassCastException here.
        TypeReference kotlinTypeImpl = (TypeReference) type;
        // Bit 0 of the flags marks nullability: flags 1 or 3 give nullable, flags 0 or 2 give
        // non-nullable.
        boolean nullable = (kotlinTypeImpl.getFlags$kotlin_stdlib() & 1) != 0;
        
        Iterable arguments = kotlinTypeImpl.getArguments();
        // Presized to the argument count when the iterable is a Collection, otherwise to 10.
        ArrayList mappedArguments = new ArrayList(CollectionsKt.collectionSizeOrDefault(arguments, 10));
        for (Object arg : arguments) {
            KTypeProjection projection = (KTypeProjection) arg;
            KType argType = projection.getType();
            // A star projection carries no type, so the whole mapping is rejected and the message
            // quotes the full type.
            if (argType == null) {
                throw new IllegalArgumentException("Star projections in type arguments are not allowed, but had " + type);
            }
            mappedArguments.add(argType);
        }

        JavaClassDescriptor mappedMutableOrReadOnly = null;
        
        // With no type arguments, only the plain tables are consulted: the non-nullable one or the
        // nullable one, picked by the flag bit.
        if (mappedArguments.isEmpty()) {
            TypeMappingMode cache = TypeMappingModes.serializers;
            JavaClassDescriptor jc;
            if (!nullable) {
                JavaClassDescriptor tempJc = cache.get(classDescriptor);
                if (tempJc != null) {
                    jc = tempJc;
                } else {
                    jc = null;
                }
            } else {
                jc = TypeMappingModes.nullableSerializers.get(classDescriptor);
            }
            mappedMutableOrReadOnly = jc;
        } else {
            TypeMappingMode cache = TypeMappingModes.serializers;
            Object res;
            if (!nullable) {
                res = TypeMappingModes.parametrizedSerializers.getParameterized(classDescriptor, mappedArguments);
            } else {
                res = TypeMappingModes.nullableParametrizedSerializers.getParameterized(classDescriptor, mappedArguments);
            }
            // With shouldBoxResult set, a failed parameterized lookup becomes null and falls
            // through to the registry lookup. Without it, the failure ends the method with null.
            if (shouldBoxResult) {
                Object boxed = res;
                if (boxed instanceof Result.Failure) {
                    boxed = null;
                }
                mappedMutableOrReadOnly = (JavaClassDescriptor) boxed;
            } else {
                Object boxed = res;
                if (boxed instanceof Result.Failure) {
                    return null;
                }
                mappedMutableOrReadOnly = (JavaClassDescriptor) boxed;
            }
        }

        // A cache hit returns here, so the toNullable wrapping at the end applies only to
        // descriptors from the registry lookup.
        if (mappedMutableOrReadOnly != null) {
            return mappedMutableOrReadOnly;
        }

        JavaClassDescriptor registeredResult;
        if (mappedArguments.isEmpty()) {
            // Types without arguments are looked up with an empty parameter list.
            registeredResult = (JavaClassDescriptor) JavaClassDescriptor.wrap(javaTypeMapper.lookup(classDescriptor, EmptyList.INSTANCE));
        } else {
            // Each argument type is mapped first; if that mapping yields null, the whole result is
            // null.
            List mappedParameters = JavaTypeMapper.mapArguments(javaTypeMapper, mappedArguments, shouldBoxResult);
            if (mappedParameters == null) {
                return null; 
            }
            // A registered match for the class and its arguments wins. Only when none exists is
            // the container asked with the mapped parameters.
            registeredResult = JavaTypeMapper.findRegistered(classDescriptor, mappedArguments, mappedParameters);
            if (registeredResult == null) {
                registeredResult = (JavaClassDescriptor) JavaClassDescriptor.wrap(javaTypeMapper.lookup(classDescriptor, mappedParameters));
            }
        }

        if (registeredResult == null) {
            return null;
        }
        
        // A nullable source type gets its registry result converted to the nullable form before it
        // is returned.
        if (nullable) {
            return NullabilityUtils.toNullable(registeredResult);
        }
        return registeredResult;
    }

    /**
     * Picks one of two promo items with equal chance and returns it as a single-element list
     * tagged with the placement.
     */
    public static List pickRandomPromos(String placement) {
        // asList yields a List, so the direct indexed branch below is the one taken. The iterator
        // walk and the index-error lambda are not reached for this input.
        Collection collection = ArraysKt.asList(new Integer[]{0, 1});
        Random random = Random.Default;
        Intrinsics.checkNotNullParameter(random, "random");
        
        if (collection.isEmpty()) {
            throw new NoSuchElementException("Collection is empty.");
        }
        
        Iterable iterable = collection;
        int size = collection.size();
        // nextInt(size) returns a value from 0 to size-1, so the index is 0 or 1 here.
        int randomIndex = Random.Default.nextInt(size);

        Number number;
        boolean isList = iterable instanceof List;
        if (isList) {
            number = (Number) ((List) iterable).get(randomIndex);
        } else {
            Function1 indexErrorLambda = index -> { throw new IndexOutOfBoundsException("Collection doesn't contain element at index " + index + '.'); };
            if (!isList) {
                if (randomIndex < 0) {
                    indexErrorLambda.invoke(randomIndex);
                    throw new NullPointerException();
                }
                int i = 0;
                Iterator it = iterable.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        indexErrorLambda.invoke(randomIndex);
                        throw new NullPointerException();
                    }
                    Object next = it.next();
                    int nextIndex = i + 1;
                    if (randomIndex == i) {
                        number = (Number) next;
                        break;
                    }
                    i = nextIndex;
                }
            } else {
                List list = (List) iterable;
                if (randomIndex < 0 || randomIndex >= list.size()) {
                    indexErrorLambda.invoke(randomIndex);
                    throw new NullPointerException();
                }
                number = (Number) list.get(randomIndex);
            }
        }

        // A value of 0 selects the GPS promo resources; any other value selects the radar ones.
        if (number.intValue() == 0) {
            AdConfigInfo promo1 = buildPromoItem(
                    "example.promo.first", 
                    R.mipmap.ic_gps_icon, 
                    R.string.gps_title, 
                    R.string.gps_des, 
                    Integer.valueOf(R.mipmap.ic_gps_f), 
                    placement
            );
            return CollectionsKt.listOf(promo1);
        } else {
            AdConfigInfo promo2 = buildPromoItem(
                    "example.promo.second", 
                    R.mipmap.ic_radar_icon, 
                    R.string.radar_title, 
                    R.string.radar_des, 
                    Integer.valueOf(R.mipmap.ic_radar_f), 
                    placement
            );
            return CollectionsKt.listOf(promo2);
        }
    }

    // Rejects duplicate providers and throws when the components' dependencies form a cycle.
    public static void checkDependencyGraph(ArrayList componentDescriptors) {
        // Maps each (provided type, non-provider flag) key to the set of nodes registered under
        // it. One node can sit under several keys when its descriptor provides several types.
        int size = componentDescriptors.size();
        HashMap dependencyRegistry = new HashMap(size);
        
        Iterator it = componentDescriptors.iterator();
        
        while (it.hasNext()) {
            ComponentDescriptor descriptor = (ComponentDescriptor) it.next();
            DependencyNode node = new DependencyNode(descriptor);
            
            Iterator interfaceIt = ((Set) descriptor.providedTypes).iterator();
            while (interfaceIt.hasNext()) {
                ComponentType type = (ComponentType) interfaceIt.next();
                // Kind 0 marks a provider. Providers register under flag false and other kinds
                // under flag true, so the two never share a set.
                boolean isProvider = descriptor.kind == 0;
                
                DependencyKey typeKey = new DependencyKey(type, !isProvider);

                if (!dependencyRegistry.containsKey(typeKey)) {
                    dependencyRegistry.put(typeKey, new HashSet());
                }
                Set components = (Set) dependencyRegistry.get(typeKey);
                // Only a provider can trigger the duplicate error, and only when its set already
                // holds a member. Example: two kind-0 descriptors both providing T, where the
                // second throws. Any number of non-provider nodes may pile up under one key.
                if (!components.isEmpty() && isProvider) {
                    throw new IllegalArgumentException("Multiple components provide " + type + ".");
                }
                components.add(node);
            }
        }

        // Second pass: wires edges in both directions, recording each target as a dependency of
        // the node and the node as a dependent of each target.
        Iterator entries = dependencyRegistry.values().iterator();
        
        while (entries.hasNext()) {
            Set set = (Set) entries.next();
            Iterator nodeIt = set.iterator();
            while (nodeIt.hasNext()) {
                DependencyNode node = (DependencyNode) nodeIt.next();
                Iterator depIt = ((Set) node.component.dependencies).iterator();
                while (depIt.hasNext()) {
                    DependencyEdge dep = (DependencyEdge) depIt.next();
                    // Only edges with injection 0 are wired. Other injection kinds add no edge and
                    // so cannot take part in a cycle.
                    if (dep.injection == 0) {
                        // Kind 2 looks up the non-provider set for the target type; every other
                        // kind looks up the provider set. A key nobody registered is skipped.
                        boolean isProvider = (dep.kind == 2);
                        ComponentType targetType = dep.target;
                        
                        Set components = (Set) dependencyRegistry.get(new DependencyKey(targetType, isProvider));
                        if (components == null) continue;
                        
                        Iterator compIt = components.iterator();
                        while (compIt.hasNext()) {
                            DependencyNode compNode = (DependencyNode) compIt.next();
                            node.dependencies.add(compNode);
                            compNode.dependents.add(node);
                        }
                    }
                }
            }
        }

        // Collects every node once, even when it is listed under several keys.
        HashSet nodes = new HashSet();
        Iterator valsIt = dependencyRegistry.values().iterator();
        while (valsIt.hasNext()) {
            Set subSet = (Set) valsIt.next();
            nodes.addAll(subSet);
        }

        // The starting roots are the nodes no other node depends on.
        HashSet roots = new HashSet();
        Iterator nodeIt = nodes.iterator();
        while (nodeIt.hasNext()) {
            DependencyNode node = (DependencyNode) nodeIt.next();
            if (node.dependents.isEmpty()) {
                roots.add(node);
            }
        }

        // Kahn-style pass: each root taken is counted and removed from the dependents of
        // everything it depends on. A node becomes a root once its last dependent is gone.
        // Example: A depends on B. A starts as a root, taking A empties B's dependents, and B
        // becomes a root, giving a count of 2.
        int readyCount = 0;
        while (!roots.isEmpty()) {
            Iterator firstNodeIt = roots.iterator();
            DependencyNode currentNode = (DependencyNode) firstNodeIt.next();
            roots.remove(currentNode);
            
            readyCount++;
            
            Iterator dependentsIt = currentNode.dependencies.iterator();
            while (dependentsIt.hasNext()) {
                DependencyNode dependent = (DependencyNode) dependentsIt.next();
                dependent.dependents.remove(currentNode);
                if (dependent.dependents.isEmpty()) {
                    roots.add(dependent);
                }
            }
        }

        // Nodes on a cycle never lose all their dependents, so the count falls short. The error
        // lists the nodes left with both dependents and dependencies.
        if (readyCount != componentDescriptors.size()) {
            ArrayList cycleNodes = new ArrayList();
            Iterator cycleCheckIt = nodes.iterator();
            while (cycleCheckIt.hasNext()) {
                DependencyNode node = (DependencyNode) cycleCheckIt.next();
                if (!node.dependents.isEmpty() && !node.dependencies.isEmpty()) {
                    cycleNodes.add(node.component);
                }
            }
            throw new DependencyCycleException("Dependency cycle detected: " + Arrays.toString(cycleNodes.toArray()), 5);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so a checked exception passes out without a throws clause. The
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }

    /**
     * Closes after a block that may have failed with cause. With no cause, a close failure
     * propagates; with a cause, a close failure is attached to it as suppressed and not thrown. A
     * null closeable does nothing.
     */
    public static void closeSuppressed(Closeable closeable, Throwable cause) {
        try {
            if (closeable != null) {
                if (cause == null) {
                    closeable.close();
                    return;
                }
                try {
                    closeable.close();
                } catch (Throwable closeError) {
                    ExceptionsKt.addSuppressed(cause, closeError);
                }
            }
        } catch (Throwable undeclared) {
            // close() declares IOException, and this passes it out unchanged without declaring it.
            throw rethrow(undeclared);
        }
    }

    /**
     * Resolves a theme attribute, following references to the final resource id, and loads the
     * drawable with that id.
     */
    public static Drawable getThemeDrawable(Context context, int attrId) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(attrId, typedValue, true);
        return ContextCompat.getDrawable(context, typedValue.resourceId);
    }

    /**
     * Argument order is (context, default, key), unlike getFloatPref's (application, key,
     * default), so each call must match its own helper.
     */
    public static int getIntPref(Context context, int defaultValue, String key) {
        // A missing key yields defaultValue without reading it.
        SharedPreferences sharedPrefs = context.getSharedPreferences(getPrefsFileName(context), Context.MODE_PRIVATE);
        if (sharedPrefs.contains(key)) {
            return sharedPrefs.getInt(key, defaultValue);
        }
        return defaultValue;
    }

    public static float getFloatPref(MyApplication application, String key, float defaultValue) {
        SharedPreferences sharedPrefs = application.getSharedPreferences(getPrefsFileName(application), Context.MODE_PRIVATE);
        if (sharedPrefs.contains(key)) {
            return sharedPrefs.getFloat(key, defaultValue);
        }
        return defaultValue;
    }

    /**
     * A missing key yields the empty string rather than null.
     */
    public static String getStringPref(Context context, String key) {
        SharedPreferences sharedPrefs = context.getSharedPreferences(getPrefsFileName(context), Context.MODE_PRIVATE);
        if (sharedPrefs.contains(key)) {
            return sharedPrefs.getString(key, "");
        }
        return "";
    }

    /** The text of a file in the app's files folder. */
    public static String readFile(Context context, String fileName) throws java.io.IOException {
        // Reads the whole file into memory and decodes it as UTF-8. A missing file surfaces as an
        // IOException.
        return new String(java.nio.file.Files.readAllBytes(new java.io.File(context.getFilesDir(), fileName).toPath()),
                java.nio.charset.StandardCharsets.UTF_8);
    }

    /**
     * commit writes synchronously, and its success result is ignored.
     */
    public static void putIntPref(Context context, int value, String key) {
        // With an empty key nothing is written and the caller gets no signal.
        if (key.isEmpty()) {
            return; // a hidden key, emptied: it names no preference, so nothing collides under ""
        }
        // Each write opens a fresh editor on the shared file, so every call commits exactly one
        // value.
        SharedPreferences.Editor editor = getPrefsEditor(context);
        editor.putInt(key, value);
        editor.commit();
    }

    public static void putStringPref(Context context, String key, String value) {
        if (key.isEmpty()) {
            return; // a hidden key, emptied: it names no preference, so nothing collides under ""
        }
        SharedPreferences.Editor editor = getPrefsEditor(context);
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * Unlike the two-argument overload, there is no contains check: a missing key yields
     * defaultValue as given, which may be null.
     */
    public static String getStringPref(Context context, String key, String defaultValue) {
        return context.getSharedPreferences(getPrefsFileName(context), Context.MODE_PRIVATE).getString(key, defaultValue);
    }

    /**
     * A missing key yields defaultValue. A stored value of another type makes SharedPreferences
     * throw ClassCastException.
     */
    public static boolean getBooleanPref(Context context, String key, boolean defaultValue) {
        return context.getSharedPreferences(getPrefsFileName(context), Context.MODE_PRIVATE).getBoolean(key, defaultValue);
    }

    /**
     * Argument order is (context, default, key), matching getIntPref and putLongPref rather than
     * the string and boolean helpers.
     */
    public static long getLongPref(Context context, long defaultValue, String key) {
        return context.getSharedPreferences(getPrefsFileName(context), Context.MODE_PRIVATE).getLong(key, defaultValue);
    }

    /**
     * Same empty-key guard as the other writers, with the put and commit chained on one editor.
     */
    public static void putLongPref(Context context, long value, String key) {
        if (key.isEmpty()) {
            return; // a hidden key, emptied: it names no preference, so nothing collides under ""
        }
        getPrefsEditor(context).putLong(key, value).commit();
    }

    /**
     * Every writer gets its editor here. A caller using it directly must commit or apply, or its
     * changes are lost.
     */
    public static SharedPreferences.Editor getPrefsEditor(Context context) {
        return context.getSharedPreferences(getPrefsFileName(context), Context.MODE_PRIVATE).edit();
    }

    // The preferences file name is the package name followed by an encoded suffix.
    public static String getPrefsFileName(Context context) {
        // The arrays are rebuilt on each call, so the in-place XOR always starts from the same
        // bytes. The name is therefore the same on every call, and every preference helper relies
        // on that.
        byte[] k1 = {-62, 73, -109, -93, -118, 21, -80};
        byte[] k2 = {-99, 40, -9, -4, -26, 124, -46, 96};
        int g = 0;
        
        for (int i = 0; i < k1.length; i++) {
            if (g >= k2.length) g = 0;
            k1[i] = (byte) (k1[i] ^ k2[g]);
            g++;
        }
        
        StringBuilder sb = new StringBuilder();
        sb.append(context.getPackageName());
        sb.append(new String(k1, StandardCharsets.UTF_8));
        return sb.toString();
    }

    /**
     * Builds analytics parameters from the notification's data keys and logs them under origin fcm
     * with the given event name. Without an initialized default FirebaseApp, it returns before
     * reading anything.
     */
    public static void logNotificationEvent(Bundle bundle, String eventName) {
        try {
            FirebaseApp.getInstance();
        } catch (IllegalStateException unused) {
            return;
        }
        if (bundle == null) {
            // A null bundle is treated as empty, so only the message-type parameter can still be
            // added.
            bundle = new Bundle();
        }
        Bundle params = new Bundle();
        // Campaign id and name are copied whenever present, while label and channel below are
        // copied only when non-empty.
        String campaignId = bundle.getString("google.c.a.c_id");
        if (campaignId != null) {
            params.putString("_nmid", campaignId);
        }
        String campaignName = bundle.getString("google.c.a.c_l");
        if (campaignName != null) {
            params.putString("_nmn", campaignName);
        }
        String label = bundle.getString("google.c.a.m_l");
        if (!TextUtils.isEmpty(label)) {
            params.putString("label", label);
        }
        String channel = bundle.getString("google.c.a.m_c");
        if (!TextUtils.isEmpty(channel)) {
            params.putString("message_channel", channel);
        }
        String topic = bundle.getString("from");
        // Only topic senders are kept: a value starting with /topics/ is logged, and any other
        // sender value is dropped.
        if (topic != null && topic.startsWith("/topics/")) {
            topic = topic;
        } else {
            topic = null;
        }
        if (topic != null) {
            params.putString("_nt", topic);
        }
        String timestamp = bundle.getString("google.c.a.ts");
        if (timestamp != null) {
            // The timestamp must parse as an int. A non-numeric or overflowing value is silently
            // omitted, and the same applies to the device time below.
            try {
                params.putInt("_nmt", Integer.parseInt(timestamp));
            } catch (NumberFormatException unused) {
            }
        }
        String deviceTime = bundle.containsKey("google.c.a.udt") ? bundle.getString("google.c.a.udt") : null;
        if (deviceTime != null) {
            try {
                params.putInt("_ndt", Integer.parseInt(deviceTime));
            } catch (NumberFormatException unused) {
            }
        }
        String messageType = TaggedDelegate.isDisplayMessage(bundle) ? "display" : "data";
        // The display or data type is attached only for the _nr and _nf events.
        if ("_nr".equals(eventName) || "_nf".equals(eventName)) {
            params.putString("_nmc", messageType);
        }
        if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
            params.toString();
        }
        FirebaseApp app = FirebaseApp.getInstance();
        app.checkNotDeleted();
        // When no analytics connector is registered, nothing is logged.
        AnalyticsConnector analytics = (AnalyticsConnector) app.componentRuntime.get(AnalyticsConnector.class);
        if (analytics != null) {
            analytics.logEvent("fcm", eventName, params);
        }
    }

    /**
     * NaN is rejected. Otherwise Math.round rounds half up and clamps to the int range: 2.5f gives
     * 3, -2.5f gives -2, and positive infinity gives Integer.MAX_VALUE.
     */
    public static int roundToInt(float value) {
        if (Float.isNaN(value)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        return Math.round(value);
    }

    public static void loadBannerAd(ComponentActivity componentActivity, ViewGroup adContainerViewGroup, ViewGroup adViewGroup, String placement, BannerAdListener listener) {
        Intrinsics.checkNotNullParameter(componentActivity, "componentActivity");
        Intrinsics.checkNotNullParameter(adContainerViewGroup, "adContainerViewGroup");
        Intrinsics.checkNotNullParameter(adViewGroup, "adViewGroup");
        if (ActivityUtils.isAdFree(componentActivity)) {
            // Ad-free users get the container hidden and no load.
            adContainerViewGroup.setVisibility(View.GONE);
            return;
        }
        // The container becomes visible before the load starts, regardless of how the load turns
        // out.
        adContainerViewGroup.setVisibility(View.VISIBLE);
        // Create lifecycle observer to auto-dispose
        componentActivity.getLifecycle().addObserver(new BannerLifecycleObserver(componentActivity, adViewGroup, listener));
        // Load the ad
        SnapshotDispatcher.getInstance().loadAd(componentActivity, adViewGroup, AdUnits.bannerUnit, placement, new BannerAdListener(listener, 0));
    }

    /**
     * Returns true only for a non-null intent whose action is not the direct-boot receive action
     * and whose extras hold the string 1 under google.c.a.e.
     */
    public static boolean isFcmMessage(Intent intent) {
        boolean result = false;
        if (intent != null && !"com.google.firebase.messaging.RECEIVE_DIRECT_BOOT".equals(intent.getAction())) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                result = "1".equals(extras.getString("google.c.a.e"));
            }
        }
        return result;
    }

    /**
     * A destroyed, finishing or ad-free activity gets onFinished(false) at once and no ad request
     * is made.
     */
    public static void showAdWithDialog(Activity activity, String placement, Dialog dialog, AdShowHandler adShowHandler) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        boolean isDestroyed = activity.isDestroyed();
        if (isDestroyed || activity.isFinishing() || ActivityUtils.isAdFree(activity)) {
            adShowHandler.onFinished(false);
            return;
        }
        // The handler is wrapped with tag 15 and used for both branches below.
        TaggedDelegate callback = new TaggedDelegate(adShowHandler, 15);
        if (dialog == null) {
            // Without a dialog, the request goes through MultiAdapter's requestConsent with the
            // placement.
            MultiAdapter.getInstance().requestConsent(activity, placement, callback);
        } else {
            AdPresenter adPresenter = (AdPresenter) MultiAdapter.getInstance().target;
            if (adPresenter != null) {
                // With a dialog and a presenter, the dialog ad is shown with fixed options and the
                // wrapped callback.
                adPresenter.showDialogAd(activity, placement, dialog, 1000L, 1, 1, true, false, callback);
            } else {
                byte[] encoded = {33, -30, -5, -56, -102, -76, 58, 93, 40, -26, -45, -56, -113, -74, 45, 110, 108, -62,
                        -63, -122, -128, -92, 36, 112};
                byte[] mask = {76, -85, -78, -90, -18, -47, 72, 28};
                int g = 0;
                for (int i = 0; i < 24; i++) {
                    if (g >= 8) g = 0;
                    encoded[i] = (byte) (encoded[i] ^ mask[g]);
                    g++;
                }
                new String(encoded, StandardCharsets.UTF_8);
                // Without a presenter, the callback still receives a failure and then
                // onFinished(false), so the handler always hears that the flow ended.
                callback.onFailed(new ConfigItem());
                callback.onFinished(false);
            }
        }
    }

    public static AdConfigInfo buildPromoItem(String deepLink, int iconResId, int titleResId, int descResId, Integer promoIconResId, String placement) {
        // Reads the application's static current instance, so this may only run after that
        // instance is set.
        Context context = MyApplication.currentInstance;
        String packageName = context.getPackageName();
        AdConfigInfo adConfigInfo = new AdConfigInfo();
        DialogTexts settings = adConfigInfo.dialogText;
        settings.message = context.getString(descResId);
        settings.confirmText = context.getString(R.string.download);
        settings.title = context.getString(titleResId);
        // Items leave here ready and inactive. The secondaryId field carries the placement.
        adConfigInfo.ready = true;
        // Builds an android.resource URI from the package name and the numeric icon id.
        adConfigInfo.name = "android.resource://" + packageName + '/' + iconResId;
        // The store listing address takes deepLink as the app id.
        adConfigInfo.type = "https://play.google.com/store/apps/details?id=".concat(deepLink);
        // String concatenation turns a null promoIconResId into the text null in the URI rather
        // than throwing.
        adConfigInfo.primaryId = "android.resource://" + packageName + '/' + promoIconResId;
        adConfigInfo.active = false;
        adConfigInfo.secondaryId = placement;
        return adConfigInfo;
    }

    public static void collectVolumeChange(SendChannel resumeOps, VolumeSettingsChange volumeChange) {
        // trySendBlocking blocks the calling thread until the channel accepts the value or closes.
        // Its result is discarded, so a change sent to a closed channel is dropped silently.
        ChannelsKt.trySendBlocking(resumeOps, volumeChange);
    }

    public static void showInterstitial(Activity activity, String placement, AdShowHandler adShowHandler) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Passing a null dialog routes the request through the MultiAdapter requestConsent branch,
        // after the same destroyed, finishing and ad-free checks.
        showAdWithDialog(activity, placement, null, adShowHandler);
    }

}
