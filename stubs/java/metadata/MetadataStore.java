// Stand-in for Firebase Crashlytics' UserMetadata, under the name app.db.query.Query uses (type only).
package metadata;

public final class MetadataStore {
}
