// Stand-in for retrofit2.converter.gson.GsonConverterFactory under a readable name.
package unnamed;

import retrofit2.converter.gson.GsonConverterFactory;

public final class JsonConverters {
    private JsonConverters() {
    }

    public static GsonConverterFactory create() {
        return GsonConverterFactory.create();
    }
}
