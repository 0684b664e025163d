package app.data;

import android.content.ContentValues;
import android.util.Log;

import org.json.JSONObject;

public class PhotoFieldRecord {
	public int fotoId;
	public long ordemId;
	public int orcamentosId;
	public String fotoFoto;
	public String fotoTitulo;
	public String variavel;
	public String repeticao;
	public String fotoData;

	public PhotoFieldRecord(JSONObject info) {
		try {
			fotoId = info.optInt("foto_id");
			ordemId = info.optLong("ordem_id");
			orcamentosId = info.optInt("orcamentos_id");
			fotoFoto = info.optString("foto_foto");
			fotoTitulo = info.optString("foto_titulo");
			variavel = info.optString("variavel");
			repeticao = info.optString("repeticao");
			fotoData = info.optString("foto_data");
		} catch (Exception e) {
			Log.e("MultiFoco", "Error: ", e);
		}
	}

	public ContentValues toContentValues() {
		ContentValues values = new ContentValues();
		// Numbers become decimal text, so fotoId 7 is stored as "7". All strings, the photo data
		// included, go in unchanged.
		values.put("foto_id", String.valueOf(fotoId));
		values.put("ordem_id", String.valueOf(ordemId));
		values.put("orcamentos_id", String.valueOf(orcamentosId));
		values.put("foto_foto", fotoFoto);
		values.put("variavel", variavel);
		values.put("repeticao", repeticao);
		values.put("foto_titulo", fotoTitulo);
		values.put("foto_data", fotoData);
		return values;
	}
}
