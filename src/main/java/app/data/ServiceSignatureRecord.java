package app.data;

import android.content.ContentValues;
import android.util.Log;

import org.json.JSONObject;

public class ServiceSignatureRecord {
	public long ordemId;
	public long agendaId;
	public int tipoDesconto;
	public String valorDesconto;
	public String assinaturaInicial;
	public String assinaturaInicialCpf;
	public String assinaturaInicialNome;
	public String assinaturaCliente;
	public String assinaturaClienteCpf;
	public String assinaturaClienteNome;
	public int clienteAcompanhouInicio;
	public String localizacaoCliente;
	public String valorOs;
	public String dataInicioServico;
	public String localizacaoInicioServico;
	public String dataFinalServico;
	public String localizacaoFinalServico;
	public String campos;

	/**
	 * Every read uses an opt getter, so absent keys leave 0 or "". The flag is read with optInt,
	 * which means a JSON true is not a number and yields 0. The amounts valorDesconto and valorOs
	 * are kept as text, unchanged. A null info is logged under "MultiFoco", and the fields stay at
	 * Java defaults.
	 */
	public ServiceSignatureRecord(JSONObject info) {
		try {
			ordemId = info.optLong("ordem_id");
			agendaId = info.optLong("agenda_id");
			tipoDesconto = info.optInt("tipo_desconto");
			valorDesconto = info.optString("valor_desconto");
			assinaturaInicial = info.optString("assinatura_inicial");
			assinaturaInicialCpf = info.optString("assinatura_inicial_cpf");
			assinaturaInicialNome = info.optString("assinatura_inicial_nome");
			assinaturaCliente = info.optString("assinatura_cliente");
			assinaturaClienteCpf = info.optString("assinatura_cliente_cpf");
			assinaturaClienteNome = info.optString("assinatura_cliente_nome");
			clienteAcompanhouInicio = info.optInt("cliente_acompanhou_inicio");
			localizacaoCliente = info.optString("localizacao_cliente");
			valorOs = info.optString("valor_os");
			dataInicioServico = info.optString("data_inicio_servico");
			localizacaoInicioServico = info.optString("localizacao_inicio_servico");
			dataFinalServico = info.optString("data_final_servico");
			localizacaoFinalServico = info.optString("localizacao_final_servico");
			campos = info.optString("campos");
		} catch (Exception e) {
			Log.e("MultiFoco", "Error: ", e);
		}
	}

	/**
	 * The four numeric fields (ordemId, agendaId, tipoDesconto, clienteAcompanhouInicio) become
	 * decimal text, so a flag of 1 is stored as "1". Every signature, location and date string,
	 * along with campos, is copied through exactly as read.
	 */
	public ContentValues toContentValues() {
		ContentValues values = new ContentValues();
		values.put("ordem_id", String.valueOf(ordemId));
		values.put("agenda_id", String.valueOf(agendaId));
		values.put("tipo_desconto", String.valueOf(tipoDesconto));
		values.put("valor_desconto", valorDesconto);
		values.put("assinatura_inicial", assinaturaInicial);
		values.put("assinatura_inicial_cpf", assinaturaInicialCpf);
		values.put("assinatura_inicial_nome", assinaturaInicialNome);
		values.put("assinatura_cliente", assinaturaCliente);
		values.put("assinatura_cliente_cpf", assinaturaClienteCpf);
		values.put("assinatura_cliente_nome", assinaturaClienteNome);
		values.put("cliente_acompanhou_inicio", String.valueOf(clienteAcompanhouInicio));
		values.put("localizacao_cliente", localizacaoCliente);
		values.put("valor_os", valorOs);
		values.put("data_inicio_servico", dataInicioServico);
		values.put("localizacao_inicio_servico", localizacaoInicioServico);
		values.put("data_final_servico", dataFinalServico);
		values.put("localizacao_final_servico", localizacaoFinalServico);
		values.put("campos", campos);
		return values;
	}
}
