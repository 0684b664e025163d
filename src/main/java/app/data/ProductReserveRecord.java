package app.data;

import android.content.ContentValues;
import android.util.Log;

import org.json.JSONObject;

public class ProductReserveRecord {
	public long ordemId;
	public long orcamentosId;
	public int pdtId;
	public int reserva;
	public String pdtQuant;
	public String venda;
	public int tipoDesconto;
	public String valorDesconto;

	/**
	 * pdtQuant, venda and valorDesconto are read with optString, so "2.5" stays "2.5". An absent
	 * key gives "" and an absent int gives 0.
	 */
	public ProductReserveRecord(JSONObject info) {
		try {
			ordemId = info.optLong("ordem_id");
			orcamentosId = info.optLong("orcamentos_id");
			pdtId = info.optInt("pdt_id");
			reserva = info.optInt("reserva");
			pdtQuant = info.optString("pdt_quant");
			venda = info.optString("venda");
			tipoDesconto = info.optInt("tipo_desconto");
			valorDesconto = info.optString("valor_desconto");
		} catch (Exception e) {
			Log.e("MultiFoco", "Error: ", e);
		}
	}

	public ContentValues toContentValues() {
		ContentValues values = new ContentValues();
		values.put("ordem_id", String.valueOf(ordemId));
		values.put("orcamentos_id", String.valueOf(orcamentosId));
		values.put("pdt_id", String.valueOf(pdtId));
		values.put("reserva", String.valueOf(reserva));
		values.put("pdt_quant", pdtQuant);
		values.put("venda", venda);
		values.put("tipo_desconto", String.valueOf(tipoDesconto));
		values.put("valor_desconto", valorDesconto);
		return values;
	}
}
