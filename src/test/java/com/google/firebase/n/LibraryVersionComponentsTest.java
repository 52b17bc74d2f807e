/*
 * Builds a component runtime from a Context component, a fixed library version, a version read
 * from the Context's target SDK and the default user-agent publisher. It then checks that
 * setOf(LibraryVersion) yields both name/version pairs. It also checks that UserAgentPublisher
 * resolves to the default publisher and that KotlinVersionDetector reports the current Kotlin
 * standard library version.
 */
package com.google.firebase.n;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRuntime;

import java.util.Arrays;
import java.util.Collections;
import java.util.Set;
import java.util.TreeSet;

import kotlin.KotlinVersion;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LibraryVersionComponentsTest {

    @Test
    public void declaredVersionsComeBackFromTheComponentRuntime() {
        Context context = RuntimeEnvironment.getApplication();
        // Runnable::run makes the executor run each task on the calling thread, so no background
        // work is still pending when the asserts run.
        ComponentRuntime runtime = new ComponentRuntime(Runnable::run, Collections.emptyList(),
                Component.of(context, Context.class),
                LibraryVersionComponent.create("fire-core", "19.3.0"),
                LibraryVersionComponent.fromContext("android-target-sdk", c -> String.valueOf(c.getApplicationInfo().targetSdkVersion)),
                DefaultUserAgentPublisher.component());

        // Sorted "name=version" strings make the comparison independent of the order the set
        // returns.
        Set<String> versions = new TreeSet<>();
        for (LibraryVersion version : runtime.setOf(LibraryVersion.class)) {
            versions.add(version.getName() + "=" + version.getVersion());
        }
        // The target SDK comes from the app's manifest, read through the Context when the component is built.
        assertEquals(new TreeSet<>(Arrays.asList("android-target-sdk=34", "fire-core=19.3.0")), versions);
        assertTrue(runtime.get(UserAgentPublisher.class) instanceof DefaultUserAgentPublisher);
        assertEquals(KotlinVersion.CURRENT.toString(), KotlinVersionDetector.detectVersion());
    }
}
