/*
 * Checks that the permit answer follows the application name set when hasPermit is called. An app
 * with its own entry gets that value, and other or unset names get the switch.
 */
package qunar.tc.qtracer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

/**
 * Reads src/test/resources/permit.properties: switch=true, blocked=false.
 */
public class FilterTest {

    /**
     * Clears the name after each test so it does not carry into later tests in the same JVM.
     */
    @After
    public void clearAppName() {
        System.clearProperty(Constants.QTRACE_APPLICATION);
    }

    @Test
    public void appEntryDecidesAndOthersGetTheSwitch() {
        System.setProperty(Constants.QTRACE_APPLICATION, "blocked");
        assertFalse(Filter.getInstance().hasPermit());

        System.setProperty(Constants.QTRACE_APPLICATION, "other");
        assertTrue(Filter.getInstance().hasPermit());

        System.clearProperty(Constants.QTRACE_APPLICATION);
        assertTrue(Filter.getInstance().hasPermit());
    }
}
