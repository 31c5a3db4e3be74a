// Stand-in for the (unidentified) library client that app.db.query.Query's
// (ServiceClient, ResultCallback) form holds (type only).
package service;

public final class ServiceClient {
}
