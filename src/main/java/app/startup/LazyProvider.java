/*
 * Builds one of three Firebase objects when get is called, chosen by kind: data-collection
 * settings for an app, an instance from a component factory given a restricted view of the
 * container, or heart-beat storage for a name. Construction only stores the arguments, so all work
 * and any failure happen in get, and each call builds a new object. The two-argument constructor
 * fixes kind 2, with the name in first and the context in second.
 */
package app.startup;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.google.firebase.FirebaseApp;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.ComponentRuntime;
import com.google.firebase.components.Dependency;
import com.google.firebase.components.Qualified;
import com.google.firebase.components.RestrictedComponentContainer;
import com.google.firebase.events.Publisher;
import com.google.firebase.heartbeatinfo.HeartBeatInfoStorage;
import com.google.firebase.inject.Provider;
import com.google.firebase.internal.DataCollectionConfigStorage;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class LazyProvider implements Provider {
	public final int kind;
	public final Object first;
	public final Object second;

	/**
	 * first and second are cast in get: kind 0 expects a FirebaseApp and a Context, kind 1 a
	 * ComponentRuntime and a Component, and kind 2 a name and a Context.
	 */
	public LazyProvider( int kind,  Object first, Object second) {
		this.kind = kind;
		this.first = first;
		this.second = second;
	}

	@Override
	public final Object get() {
		switch ( kind ) {
			case 0:
			{
				FirebaseApp app = (FirebaseApp) this.first;
				String appName = app.getPersistenceKey();
				Publisher dataCollectionHelper = (Publisher) app.componentRuntime.get( Publisher.class );
				DataCollectionConfigStorage settings = new DataCollectionConfigStorage();

				int sdkInt = Build.VERSION.SDK_INT;
				Context context = (Context) second;
				// From API 24 on, the preferences are read from device-protected storage, which
				// can be reached before the user unlocks the device.
				if (sdkInt >= Build.VERSION_CODES.N) {
					context = ContextCompat.createDeviceProtectedStorageContext(context);
				}

				SharedPreferences sharedPreferences =
						context.getSharedPreferences(
								"com.google.firebase.common.prefs:" + appName, Context.MODE_PRIVATE);

				// Lookup order is a stored preference, then the manifest meta-data flag, then
				// true. With no stored value and no meta-data entry the result is true, and a
				// stored false overrides a manifest true; a missing package also gives true.
				boolean isEnabled;
				if (sharedPreferences.contains("firebase_data_collection_default_enabled")) {
					isEnabled =
							sharedPreferences.getBoolean("firebase_data_collection_default_enabled", true);
				} else {
					try {
						PackageManager packageManager = context.getPackageManager();
						if (packageManager != null) {
							ApplicationInfo applicationInfo =
									packageManager.getApplicationInfo(
											context.getPackageName(), PackageManager.GET_META_DATA);
							if (applicationInfo != null
									&& applicationInfo.metaData != null
									&& applicationInfo.metaData.containsKey(
									"firebase_data_collection_default_enabled")) {
								isEnabled =
										applicationInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
							} else {
								isEnabled = true;
							}
						} else {
							isEnabled = true;
						}
					} catch (PackageManager.NameNotFoundException nnfe) {
						isEnabled = true;
					}
				}
				settings.dataCollectionDefaultEnabled = isEnabled;

				return settings;
			}
			case 1:
			{
				ComponentRuntime component = (ComponentRuntime) first;
				// Throws NullPointerException here if the runtime is null.
				component.getClass();

				Component componentDescriptor = (Component) second;
				ComponentFactory factory = componentDescriptor.factory;
				RestrictedComponentContainer spec = new RestrictedComponentContainer();
				Set<Qualified> directDependencies = new HashSet<>();
				Set<Qualified> transitiveDependencies = new HashSet<>();
				Set<Qualified> transitiveProviderDependencies = new HashSet<>();
				Set<Qualified> directSetDependencies = new HashSet<>();
				Set<Qualified> directSetDependees = new HashSet<>();
				// Sorts each dependency by injection and type. Injection 0 with type 2 goes to the
				// direct set interfaces, and other injection-0 entries go to the direct
				// interfaces. Injection 2 goes to the set dependees, and anything else is a
				// provider, split by type 2; for example, injection 1 with type 0 ends up in
				// allowedProviderInterfaces.
				for (Dependency dependency : (Set<Dependency>) componentDescriptor.dependencies) {
					boolean directDependency = dependency.injection == 0;
					Qualified type = dependency.anInterface;

					if (directDependency) {
						if (dependency.type == 2) {
							directSetDependencies.add(type);
						} else {
							directDependencies.add(type);
						}
					} else {
						if (dependency.injection == 2) {
							directSetDependees.add(type);
						} else {
							if (dependency.type == 2) {
								transitiveProviderDependencies.add(type);
							} else {
								transitiveDependencies.add(type);
							}
						}
					}
				}
				// A component that publishes events gets Publisher added to its direct interfaces
				// even when it did not declare it.
				if (!componentDescriptor.publishedEvents.isEmpty()) {
					directDependencies.add(Qualified.unqualified( Publisher.class ));
				}
				spec.allowedDirectInterfaces = Collections.unmodifiableSet(directDependencies);
				spec.allowedProviderInterfaces = Collections.unmodifiableSet(transitiveDependencies);
				Collections.unmodifiableSet(transitiveProviderDependencies);
				spec.allowedSetDirectInterfaces = Collections.unmodifiableSet(directSetDependencies);
				Collections.unmodifiableSet(directSetDependees);
				// Lookups that the sets allow are passed through to the real runtime, while the
				// factory sees only the restricted spec.
				spec.delegateContainer = component;
				return factory.create( spec );
			}
			default: {
				Context context = (Context) second;
				String name = (String) first;
				return new HeartBeatInfoStorage( context, name );
			}
		}
	}

	public LazyProvider( Context context, String name ) {
		this.kind = 2;
		this.second = context;
		this.first = name;
	}
}
