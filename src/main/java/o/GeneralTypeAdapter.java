package o;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.ixvito.fingerprintdevice.Models.General;
import internal.FieldIdReader;
import json.JsonFieldWriter;

import java.io.IOException;

public final class GeneralTypeAdapter extends NamedFieldsTypeAdapter {
    public GeneralTypeAdapter(Gson gson, FieldIdReader fieldIdReader, JsonFieldWriter fieldNameWriter) {
        super(gson);
    }

    @Override
    Object create() {
        return new General();
    }

    @Override
    void writeFields(JsonWriter out, Object value) throws IOException {
        General general = (General) value;
        field(out, "appName", String.class, general.appName);
        field(out, "packageName", String.class, general.packageName);
        field(out, "appVersion", String.class, general.appVersion);
        field(out, "certificateId", String.class, general.certificateId);
        field(out, "geolocation", String.class, general.geolocation);
        field(out, "language", String.class, general.language);
        field(out, "hardwareSerial", String.class, general.hardwareSerial);
        field(out, "screenResolution", String.class, general.screenResolution);
        field(out, "voiceMailerNumber", String.class, general.voiceMailerNumber);
        field(out, "phoneNumber", String.class, general.phoneNumber);
        field(out, "appAction", String.class, general.appAction);
        field(out, "processorCount", String.class, general.processorCount);
        field(out, "typeAuthentication", String.class, general.typeAuthentication);
        field(out, "timezoneName", String.class, general.timezoneName);
        field(out, "timezoneID", String.class, general.timezoneID);
        field(out, "fingerprintVersion", String.class, general.fingerprintVersion);
        field(out, "languageCountry", String.class, general.languageCountry);
    }

    @Override
    boolean readField(JsonReader in, String name, Object model) throws IOException {
        General general = (General) model;
        switch (name) {
            case "appName":
                general.appName = value(in, String.class);
                return true;
            case "packageName":
                general.packageName = value(in, String.class);
                return true;
            case "appVersion":
                general.appVersion = value(in, String.class);
                return true;
            case "certificateId":
                general.certificateId = value(in, String.class);
                return true;
            case "geolocation":
                general.geolocation = value(in, String.class);
                return true;
            case "language":
                general.language = value(in, String.class);
                return true;
            case "hardwareSerial":
                general.hardwareSerial = value(in, String.class);
                return true;
            case "screenResolution":
                general.screenResolution = value(in, String.class);
                return true;
            case "voiceMailerNumber":
                general.voiceMailerNumber = value(in, String.class);
                return true;
            case "phoneNumber":
                general.phoneNumber = value(in, String.class);
                return true;
            case "appAction":
                general.appAction = value(in, String.class);
                return true;
            case "processorCount":
                general.processorCount = value(in, String.class);
                return true;
            case "typeAuthentication":
                general.typeAuthentication = value(in, String.class);
                return true;
            case "timezoneName":
                general.timezoneName = value(in, String.class);
                return true;
            case "timezoneID":
                general.timezoneID = value(in, String.class);
                return true;
            case "fingerprintVersion":
                general.fingerprintVersion = value(in, String.class);
                return true;
            case "languageCountry":
                general.languageCountry = value(in, String.class);
                return true;
            default:
                return false;
        }
    }
}
