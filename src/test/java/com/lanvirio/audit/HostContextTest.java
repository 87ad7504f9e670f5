/*
 * Checks that PropertiesLoader serves the host's auditing.properties and that StaticContextFilter
 * reaches the host's Spring beans without injection.
 */
package com.lanvirio.audit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lanvirio.audit.config.PropertiesLoader;
import com.lanvirio.audit.service.IamDataService;
import com.lanvirio.audit.utility.StaticContextFilter;

import java.util.Properties;

import org.junit.jupiter.api.Test;
import org.springframework.boot.test.context.SpringBootTest;

/**
 * Jobs 12 and 13: the host's auditing.properties and the static access to its context.
 */
@SpringBootTest
class HostContextTest {

    @Test
    void propertiesComeFromTheHostsAuditingPropertiesWithPlaceholdersResolved() {
        assertEquals("Hello from Audit tests", PropertiesLoader.getProperty("greeting"));
        // Integer lookups are expected to return 0 both for a value that does not parse and for a
        // missing key.
        assertEquals(3, PropertiesLoader.getPropertyAsInt("retries"));
        assertEquals(0, PropertiesLoader.getPropertyAsInt("retries.bad"));
        assertEquals(0, PropertiesLoader.getPropertyAsInt("no.such.key"));
        // A value set at run time is expected back verbatim, with its placeholder left unresolved.
        PropertiesLoader.setProperty("set.later", "${app.name}");
        assertEquals("${app.name}", PropertiesLoader.getProperty("set.later"));
        assertInstanceOf(Properties.class, PropertiesLoader.getBean("loadedProperties"));
    }

    @Test
    void staticContextFindsTheHostsBeans() {
        // The host's TestHost.Iam is expected to be the IamDataService bean that is found.
        assertInstanceOf(TestHost.Iam.class,
                StaticContextFilter.getBeansOfType(IamDataService.class).values().iterator().next());
        assertTrue(StaticContextFilter.containsBean("auditManager"));
        assertFalse(StaticContextFilter.containsBean("noSuchBean"));
    }
}
