// Stand-in for the earlier agent generation (not in this code), which starts the monitoring agent
// and hands it its services: the session information and metrics providers. Their interfaces have
// no members here, so each is a plain object.
package stub.monitoring;

import com.dynatrace.agent.di.SecondGenServiceLocator;

public final class SecondGenServices implements SecondGenServiceLocator {

    @Override
    public SessionInformationProvider locateSessionInformationProvider() {
        return new SessionInformationProvider() { };
    }

    @Override
    public MetricsProvider locateMetricsProvider() {
        return new MetricsProvider() { };
    }
}
