package app.data;

import android.content.ContentValues;
import android.util.Log;

import org.json.JSONObject;

public class ProductSaleRecord {
	public long ordemId;
	public long orcamentosId;
	public int pdtId;
	public String pdtQuant;
	public String venda;
	public int tipoDesconto;
	public String valorDesconto;

	public ProductSaleRecord(JSONObject info) {
		try {
			ordemId = info.optLong("ordem_id");
			orcamentosId = info.optLong("orcamentos_id");
			pdtId = info.optInt("pdt_id");
			pdtQuant = info.optString("pdt_quant");
			venda = info.optString("venda");
			tipoDesconto = info.optInt("tipo_desconto");
			valorDesconto = info.optString("valor_desconto");
		} catch (Exception e) {
			Log.e("MultiFoco", "Error: ", e);
		}
	}

	/**
	 * Writes seven columns.
	 */
	public ContentValues toContentValues() {
		// The ids and tipoDesconto become decimal text, so pdtId 12 is stored as "12". Quantity,
		// price and discount amount pass through as the strings that were read.
		ContentValues values = new ContentValues();
		values.put("ordem_id", String.valueOf(ordemId));
		values.put("orcamentos_id", String.valueOf(orcamentosId));
		values.put("pdt_id", String.valueOf(pdtId));
		values.put("pdt_quant", pdtQuant);
		values.put("venda", venda);
		values.put("tipo_desconto", String.valueOf(tipoDesconto));
		values.put("valor_desconto", valorDesconto);
		return values;
	}
}
