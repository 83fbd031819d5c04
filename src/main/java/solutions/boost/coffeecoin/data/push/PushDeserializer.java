/*
 * Builds a PushModel from the JSON object made from a push data map by reading eight known keys by
 * hand. Flat keys are copied as strings. bonusRequest, sender and coffeeHouseID hold JSON text,
 * which is parsed again with a plain Gson into BonusRequest, ShortUser and ShortCoffeeHouse. A key
 * that is absent leaves its field at the PushModel default.
 */
package solutions.boost.coffeecoin.data.push;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import solutions.boost.coffeecoin.data.push.model.BonusRequest;
import solutions.boost.coffeecoin.data.push.model.PushModel;
import solutions.boost.coffeecoin.data.push.model.ShortCoffeeHouse;
import solutions.boost.coffeecoin.data.push.model.ShortUser;

import timber.log.Timber;

public class PushDeserializer implements JsonDeserializer<PushModel> {
    @Override
    public PushModel deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // Expects a JSON object at the top level; FMessagingService.parseModel always produces one
        // from the data map.
        JsonObject source = json.getAsJsonObject();

        Gson gson = new Gson();
        Timber.d("deserialize: json " + json);
        Timber.d("deserialize: source " + source);
        PushModel pushModel = new PushModel();
        // Each key is optional; when a key is missing its setter is not called.
        if(source.has("_id")) {
            pushModel.setId(source.get("_id").getAsString());
        }
        if(source.has("title")) {
            pushModel.setTitle(source.get("title").getAsString());
        }
        if(source.has("body")) {
            pushModel.setBody(source.get("body").getAsString());
        }
        if(source.has("key")) {
            pushModel.setKey(source.get("key").getAsString());
        }
        if(source.has("bonusRequest")) {
            // The value is a string holding JSON, for example "{\"count\":2}", so it is read as a
            // string and parsed a second time.
            pushModel.setBonusRequest(gson.fromJson(source.get("bonusRequest").getAsString(), BonusRequest.class));
        }
        if(source.has("sender")) {
            pushModel.setSender(gson.fromJson(source.get("sender").getAsString(), ShortUser.class));
        }
        if(source.has("coffeeHouseID")) {
            // The coffeeHouseID key holds a whole ShortCoffeeHouse object as JSON text, not just
            // an id.
            pushModel.setCoffeeHouse(gson.fromJson(source.get("coffeeHouseID").getAsString(), ShortCoffeeHouse.class));
        }
        if(source.has("adminRequest")) {
            // Kept as a raw string, unlike the three nested fields above.
            pushModel.setAdminRequest(source.get("adminRequest").getAsString());
        }
        Timber.d("deserialize: pushModel: " + pushModel);
        return pushModel;
    }
}
