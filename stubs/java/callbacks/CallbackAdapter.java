// Stand-in for the (unidentified) library adapter of app.db.query.Query's
// (ServiceClient, ResultCallback) form: holds the query.
package callbacks;

public final class CallbackAdapter {
    public final app.db.query.Query query;

    public CallbackAdapter(app.db.query.Query query) {
        this.query = query;
    }
}
