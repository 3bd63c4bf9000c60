package app.startup;

import C4.A_2;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import l4.q;

public final class LazyProvider implements w4.a_2 {
	public final int kind;
	public final Object first;
	public final Object second;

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
				FirebaseAppHolder app = (FirebaseAppHolder) this.first;
				String appName = app.getPersistenceKey();
				t4.b_2 dataCollectionHelper = (t4.b_2) app.components.get( t4.b_2.class );
				B4.a_2 settings = new B4.a_2();

				int sdkInt = Build.VERSION.SDK_INT;
				Context context = (Context) second;
				if (sdkInt >= Build.VERSION_CODES.N) {
					context = ContextCompat.createDeviceProtectedStorageContext(context);
				}

				SharedPreferences sharedPreferences =
						context.getSharedPreferences(
								"com.google.firebase.common.prefs:" + appName, Context.MODE_PRIVATE);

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
				settings.a = isEnabled;

				return settings;
			}
			case 1:
			{
				l4.f_2 component = (l4.f_2) first;
				component.getClass();

				l4.b_2 componentDescriptor = (l4.b_2) second;
				l4.e_2 factory = componentDescriptor.f;
				A_2 spec = new A_2();
				Set<q> directDependencies = new HashSet<>();
				Set<q> transitiveDependencies = new HashSet<>();
				Set<q> transitiveProviderDependencies = new HashSet<>();
				Set<q> directSetDependencies = new HashSet<>();
				Set<q> directSetDependees = new HashSet<>();
				for (l4.i_2 dependency : (Set<l4.i_2>) componentDescriptor.c) {
					boolean directDependency = dependency.c_3 == 0;
					q type = dependency.a;

					if (directDependency) {
						if (dependency.b == 2) {
							directSetDependencies.add(type);
						} else {
							directDependencies.add(type);
						}
					} else {
						if (dependency.c_3 == 2) {
							directSetDependees.add(type);
						} else {
							if (dependency.b == 2) {
								transitiveProviderDependencies.add(type);
							} else {
								transitiveDependencies.add(type);
							}
						}
					}
				}
				if (!componentDescriptor.g.isEmpty()) {
					directDependencies.add(q.a( t4.b_2.class ));
				}
				spec.a = Collections.unmodifiableSet(directDependencies);
				spec.b = Collections.unmodifiableSet(transitiveDependencies);
				Collections.unmodifiableSet(transitiveProviderDependencies);
				spec.c = Collections.unmodifiableSet(directSetDependencies);
				Collections.unmodifiableSet(directSetDependees);
				spec.d = component;
				return factory.a( spec );
			}
			default: {
				Context context = (Context) second;
				String name = (String) first;
				return new u4.g_2( context, name );
			}
		}
	}

	public LazyProvider( Context context, String name ) {
		this.kind = 2;
		this.second = context;
		this.first = name;
	}
}
