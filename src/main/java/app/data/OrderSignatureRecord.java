package app.data;

import android.content.ContentValues;
import android.util.Log;

import org.json.JSONObject;

public class OrderSignatureRecord {
	public long orcamentosId;
	public long agendaId;
	public int tipoDesconto;
	public String valorDesconto;
	public String assinaturaCliente;
	public String assinaturaClienteCpf;
	public String assinaturaClienteNome;
	public String localizacaoCliente;
	public String dataInicioServico;
	public String localizacaoInicioServico;
	public String dataFinalServico;
	public String localizacaoFinalServico;
	public String observacao;
	public String dataOrcamento;
	public String campos;

	/**
	 * Missing keys leave numbers at 0 and strings at "". valorDesconto is read as text, so a JSON
	 * string such as "10.50" is kept exactly as written rather than parsed. Only a null info
	 * throws, and that case is logged while later fields stay at Java defaults.
	 */
	public OrderSignatureRecord(JSONObject info) {
		try {
			orcamentosId = info.optLong("orcamentos_id");
			agendaId = info.optLong("agenda_id");
			tipoDesconto = info.optInt("tipo_desconto");
			valorDesconto = info.optString("valor_desconto");
			assinaturaCliente = info.optString("assinatura_cliente");
			assinaturaClienteCpf = info.optString("assinatura_cliente_cpf");
			assinaturaClienteNome = info.optString("assinatura_cliente_nome");
			localizacaoCliente = info.optString("localizacao_cliente");
			dataInicioServico = info.optString("data_inicio_servico");
			localizacaoInicioServico = info.optString("localizacao_inicio_servico");
			dataFinalServico = info.optString("data_final_servico");
			localizacaoFinalServico = info.optString("localizacao_final_servico");
			observacao = info.optString("observacao");
			dataOrcamento = info.optString("data_orcamento");
			campos = info.optString("campos");
		} catch (Exception e) {
			Log.e("MultiFoco", "Error: ", e);
		}
	}

	/**
	 * The puts run in a different order from the field list, but ContentValues is keyed by name,
	 * so order has no effect. Every string field passes through as is, and campos is copied
	 * verbatim without being parsed.
	 */
	public ContentValues toContentValues() {
		ContentValues values = new ContentValues();
		values.put("agenda_id", String.valueOf(agendaId));
		values.put("orcamentos_id", String.valueOf(orcamentosId));
		values.put("assinatura_cliente", assinaturaCliente);
		values.put("assinatura_cliente_cpf", assinaturaClienteCpf);
		values.put("assinatura_cliente_nome", assinaturaClienteNome);
		values.put("tipo_desconto", String.valueOf(tipoDesconto));
		values.put("valor_desconto", valorDesconto);
		values.put("data_inicio_servico", dataInicioServico);
		values.put("localizacao_inicio_servico", localizacaoInicioServico);
		values.put("data_final_servico", dataFinalServico);
		values.put("localizacao_final_servico", localizacaoFinalServico);
		values.put("localizacao_cliente", localizacaoCliente);
		values.put("observacao", observacao);
		values.put("data_orcamento", dataOrcamento);
		values.put("campos", campos);
		return values;
	}
}
