package app.igps.igpservicios.aceldat.models;

import java.util.List;

/**
 * The breadcrumbevents response: the accelerometric events of the requested year and month.
 */
public class EventsResponse {
    public List<Event> events;
}
