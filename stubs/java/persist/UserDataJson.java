// Stand-in for the JSONObject crashlytics MetaDataStore builds for the user-data file (not served).
package persist;

import org.json.JSONObject;

public class UserDataJson extends JSONObject {
}
