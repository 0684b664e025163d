package app.data;

import android.content.ContentValues;
import android.util.Log;

import org.json.JSONObject;

public class ServiceTimeRecord {
	public long ordemId;
	public long orcamentosId;
	public String dataInicial;
	public String localizacaoInicial;
	public String dataFinal;
	public String localizacaoFinal;
	public String motivo;

	public ServiceTimeRecord(JSONObject info) {
		try {
			ordemId = info.optLong("ordem_id");
			orcamentosId = info.optLong("orcamentos_id");
			dataInicial = info.optString("data_inicial");
			localizacaoInicial = info.optString("localizacao_inicial");
			dataFinal = info.optString("data_final");
			localizacaoFinal = info.optString("localizacao_final");
			motivo = info.optString("motivo");
		} catch (Exception e) {
			Log.e("MultiFoco", "Error: ", e);
		}
	}

	/**
	 * The dates are stored as the strings that were read, with no parsing. An absent key yields
	 * "", not a null column.
	 */
	public ContentValues toContentValues() {
		ContentValues values = new ContentValues();
		values.put("ordem_id", String.valueOf(ordemId));
		values.put("orcamentos_id", String.valueOf(orcamentosId));
		values.put("data_inicial", dataInicial);
		values.put("localizacao_inicial", localizacaoInicial);
		values.put("data_final", dataFinal);
		values.put("localizacao_final", localizacaoFinal);
		values.put("motivo", motivo);
		return values;
	}
}
