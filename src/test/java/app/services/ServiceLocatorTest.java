/*
 * getServiceProvider returns the same instance on each call, created through servicesLazy on first
 * use.
 */
package app.services;

import static org.junit.Assert.*;

import org.junit.Test;

public class ServiceLocatorTest {
    @Test
    public void serviceIsCreatedOnceOnFirstUse() {
        assertSame(ServiceLocator.getServiceProvider(), ServiceLocator.getServiceProvider());
        assertTrue(ServiceLocator.servicesLazy.isInitialized());
    }
}
