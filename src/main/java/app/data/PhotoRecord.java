package app.data;

import android.content.ContentValues;
import android.util.Log;

import org.json.JSONObject;

public class PhotoRecord {
	public int fotoId;
	public long ordemId;
	public long orcamentosId;
	public String fotoFoto;
	public String fotoTitulo;
	public String fotoData;

	public PhotoRecord(JSONObject info) {
		try {
			fotoId = info.optInt("foto_id");
			ordemId = info.optLong("ordem_id");
			orcamentosId = info.optLong("orcamentos_id");
			fotoFoto = info.optString("foto_foto");
			fotoTitulo = info.optString("foto_titulo");
			fotoData = info.optString("foto_data");
		} catch (Exception e) {
			Log.e("MultiFoco", "Error: ", e);
		}
	}

	public ContentValues toContentValues() {
		ContentValues values = new ContentValues();
		// fotoId, ordemId and orcamentosId become decimal text. The photo string is written as
		// read.
		values.put("foto_id", String.valueOf(fotoId));
		values.put("ordem_id", String.valueOf(ordemId));
		values.put("orcamentos_id", String.valueOf(orcamentosId));
		values.put("foto_foto", fotoFoto);
		values.put("foto_titulo", fotoTitulo);
		values.put("foto_data", fotoData);
		return values;
	}
}
