package app.data;

import android.content.ContentValues;
import android.util.Log;

import org.json.JSONObject;

public class ContactRecord {
	public long idDb;
	public long agendaId;
	public int type;
	public int phoneCod;
	public String phone;
	public String mail;
	public String contact;
	public int whats;
	public int telegram;
	public int receiveOs;
	public int receiveOrc;
	public int receiveNfe;

	/**
	 * isNull is true both when the key is absent and when it holds JSON null, and in either case
	 * this returns a real Java null. Plain optString would instead give "" for an absent key and
	 * text for a JSON null. In this file only contact is read this way.
	 */
	public static String optNullableString(JSONObject items, String key) {
		return items.isNull(key) ? null : items.optString(key);
	}

	public ContactRecord(JSONObject info) {
		try {
			idDb = info.optLong("id_db");
			agendaId = info.optLong("agenda_id");
			type = info.optInt("type");
			phoneCod = info.optInt("phone_cod");
			phone = info.optString("phone");
			mail = info.optString("mail");
			contact = optNullableString(info, "contact");
			whats = info.optInt("whats");
			telegram = info.optInt("telegram");
			receiveOs = info.optInt("receive_os");
			receiveOrc = info.optInt("receive_orc");
			receiveNfe = info.optInt("receive_nfe");
		} catch (Exception e) {
			Log.e("MultiFoco", "Error: ", e);
		}
	}

	public ContentValues toContentValues() {
		ContentValues values = new ContentValues();
		// A null contact becomes a null column value. A whats flag of 1 is stored as "1".
		values.put("id_db", String.valueOf(idDb));
		values.put("agenda_id", String.valueOf(agendaId));
		values.put("type", String.valueOf(type));
		values.put("phone_cod", String.valueOf(phoneCod));
		values.put("phone", phone);
		values.put("mail", mail);
		values.put("contact", contact);
		values.put("whats", String.valueOf(whats));
		values.put("telegram", String.valueOf(telegram));
		values.put("receive_os", String.valueOf(receiveOs));
		values.put("receive_orc", String.valueOf(receiveOrc));
		values.put("receive_nfe", String.valueOf(receiveNfe));
		return values;
	}
}
