/*
 * Turns one agenda entry from a JSON object into public fields and writes those fields back out in
 * three forms. The constructor must run first, because every other method only reads the fields it
 * filled. toContentValues builds a full row that uses the JSON key names as column names.
 * toKeyValues and toIdValues build small key sets for locating a row. toWritableMap builds a React
 * Native map for the JavaScript side with those same key names, so both sides see matching names.
 */
package app.data;

import android.content.ContentValues;
import android.util.Log;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;

import org.json.JSONObject;

public class AgendaRecord {
	/**
	 * This is the only identifier kept as text, and it is the one column that both toKeyValues and
	 * toIdValues carry.
	 */
	public String agendaId;
	public int userId;
	public long ordemId;
	public long orcamentosId;
	public int agendaTipoOs;
	public String orcamentosNumero;
	public String atendimentoN;
	public long agendaNOs;
	public String agendaDataInicial;
	public String agendaDataFinal;
	public String agendaTitulo;
	public String agendaResponsavel;
	public String agendaDefeito;
	public String agendaData;
	public String agendaDataModificacao;
	public String agendaObservacoes;
	public int agendaSituacao;
	public int agendaPrioridade;
	public String custom;
	public String clienteCelular;
	public String clienteBairro;
	public String clienteCidade;
	public String clienteEstado;
	public String clienteDocumento;
	public String clienteEndereco;
	public String clienteEnderecoComplemento;
	public String clienteEnderecoReferencia;
	public String clienteEnderecoNumero;
	public String clienteCoordenadas;
	public int clienteId;
	public String clienteNome;
	public String clienteEmail;

	/**
	 * Each field is read with an opt getter, which falls back to 0 for numbers and "" for strings
	 * when a key is absent, so a partial JSON object still yields a full record. opt getters also
	 * coerce: "user_id": "42" gives 42, while "abc" gives 0. A null info makes the first call
	 * throw; the catch logs it under tag "MultiFoco" and leaves the remaining fields at Java
	 * defaults (null strings, zeros).
	 */
	public AgendaRecord(JSONObject info) {
		try {
			agendaId = info.optString("agenda_id");
			userId = info.optInt("user_id");
			ordemId = info.optLong("ordem_id");
			orcamentosId = info.optLong("orcamentos_id");
			agendaTipoOs = info.optInt("agenda_tipo_os");
			orcamentosNumero = info.optString("orcamentos_numero");
			atendimentoN = info.optString("atendimento_n");
			agendaNOs = info.optLong("agenda_n_os");
			agendaDataInicial = info.optString("agenda_data_inicial");
			agendaDataFinal = info.optString("agenda_data_final");
			agendaTitulo = info.optString("agenda_titulo");
			agendaResponsavel = info.optString("agenda_responsavel");
			agendaDefeito = info.optString("agenda_defeito");
			agendaData = info.optString("agenda_data");
			agendaDataModificacao = info.optString("agenda_data_modificacao");
			agendaObservacoes = info.optString("agenda_observacoes");
			agendaSituacao = info.optInt("agenda_situacao");
			agendaPrioridade = info.optInt("agenda_prioridade");
			custom = info.optString("custom");
			clienteCelular = info.optString("cliente_celular");
			clienteBairro = info.optString("cliente_bairro");
			clienteCidade = info.optString("cliente_cidade");
			clienteEstado = info.optString("cliente_estado");
			clienteDocumento = info.optString("cliente_documento");
			clienteEndereco = info.optString("cliente_endereco");
			clienteEnderecoComplemento = info.optString("cliente_endereco_complemento");
			clienteEnderecoReferencia = info.optString("cliente_endereco_referencia");
			clienteEnderecoNumero = info.optString("cliente_endereco_numero");
			clienteCoordenadas = info.optString("cliente_coordenadas");
			clienteId = info.optInt("cliente_id");
			clienteNome = info.optString("cliente_nome");
			clienteEmail = info.optString("cliente_email");
		} catch (Exception e) {
			Log.e("MultiFoco", "Error: ", e);
		}
	}

	/**
	 * Builds the agenda id plus budget id pair. orcamentosId goes in here as a Long, whereas
	 * toContentValues stores the same column as decimal text.
	 */
	public ContentValues toKeyValues() {
		ContentValues values = new ContentValues();
		values.put("agenda_id", agendaId);
		values.put("orcamentos_id", orcamentosId);
		return values;
	}

	/**
	 * Builds a single-column set for matching on agenda id alone, with no budget id.
	 */
	public ContentValues toIdValues() {
		ContentValues values = new ContentValues();
		values.put("agenda_id", agendaId);
		return values;
	}

	/**
	 * Every numeric field is turned into decimal text by String.valueOf, so ordemId 1050 is stored
	 * as "1050" and every column goes in as a string. String fields pass through unchanged, and a
	 * null one becomes a null column value.
	 */
	public ContentValues toContentValues() {
		ContentValues values = new ContentValues();
		values.put("agenda_id", agendaId);
		values.put("user_id", String.valueOf(userId));
		values.put("ordem_id", String.valueOf(ordemId));
		values.put("agenda_tipo_os", String.valueOf(agendaTipoOs));
		values.put("agenda_n_os", String.valueOf(agendaNOs));
		values.put("orcamentos_id", String.valueOf(orcamentosId));
		values.put("orcamentos_numero", String.valueOf(orcamentosNumero));
		values.put("agenda_data_inicial", agendaDataInicial);
		values.put("agenda_data_final", agendaDataFinal);
		values.put("agenda_titulo", agendaTitulo);
		values.put("agenda_defeito", agendaDefeito);
		values.put("agenda_responsavel", agendaResponsavel);
		values.put("agenda_data", agendaData);
		values.put("agenda_data_modificacao", agendaDataModificacao);
		values.put("agenda_situacao", String.valueOf(agendaSituacao));
		values.put("agenda_observacoes", agendaObservacoes);
		values.put("agenda_prioridade", String.valueOf(agendaPrioridade));
		values.put("atendimento_n", atendimentoN);
		values.put("custom", custom);
		values.put("cliente_celular", clienteCelular);
		values.put("cliente_bairro", clienteBairro);
		values.put("cliente_cidade", clienteCidade);
		values.put("cliente_estado", clienteEstado);
		values.put("cliente_documento", clienteDocumento);
		values.put("cliente_endereco", clienteEndereco);
		values.put("cliente_endereco_complemento", clienteEnderecoComplemento);
		values.put("cliente_endereco_referencia", clienteEnderecoReferencia);
		values.put("cliente_endereco_numero", clienteEnderecoNumero);
		values.put("cliente_coordenadas", clienteCoordenadas);
		values.put("cliente_id", String.valueOf(clienteId));
		values.put("cliente_nome", clienteNome);
		values.put("cliente_email", clienteEmail);
		return values;
	}

	/**
	 * Int fields go across as JavaScript numbers. The three long ids (ordem_id, agenda_n_os,
	 * orcamentos_id) go as strings, because WritableMap has no long setter and a double cannot
	 * hold every long. For example, 9007199254740993 would round to 9007199254740992.
	 */
	public WritableMap toWritableMap() {
		WritableMap writableMap = Arguments.createMap();
		writableMap.putString("agenda_id", agendaId);
		writableMap.putInt("user_id", userId);
		writableMap.putString("ordem_id", String.valueOf(ordemId));
		writableMap.putInt("agenda_tipo_os", agendaTipoOs);
		writableMap.putString("agenda_n_os", String.valueOf(agendaNOs));
		writableMap.putString("orcamentos_id", String.valueOf(orcamentosId));
		writableMap.putString("orcamentos_numero", orcamentosNumero);
		writableMap.putString("agenda_data_inicial", agendaDataInicial);
		writableMap.putString("agenda_data_final", agendaDataFinal);
		writableMap.putString("agenda_titulo", agendaTitulo);
		writableMap.putString("agenda_defeito", agendaDefeito);
		writableMap.putString("agenda_responsavel", agendaResponsavel);
		writableMap.putString("agenda_data", agendaData);
		writableMap.putString("agenda_data_modificacao", agendaDataModificacao);
		writableMap.putInt("agenda_situacao", agendaSituacao);
		writableMap.putString("agenda_observacoes", agendaObservacoes);
		writableMap.putInt("agenda_prioridade", agendaPrioridade);
		writableMap.putString("atendimento_n", atendimentoN);
		writableMap.putString("custom", custom);
		writableMap.putString("cliente_celular", clienteCelular);
		writableMap.putString("cliente_bairro", clienteBairro);
		writableMap.putString("cliente_cidade", clienteCidade);
		writableMap.putString("cliente_estado", clienteEstado);
		writableMap.putString("cliente_documento", clienteDocumento);
		writableMap.putString("cliente_endereco", clienteEndereco);
		writableMap.putString("cliente_endereco_complemento", clienteEnderecoComplemento);
		writableMap.putString("cliente_endereco_referencia", clienteEnderecoReferencia);
		writableMap.putString("cliente_endereco_numero", clienteEnderecoNumero);
		writableMap.putString("cliente_coordenadas", clienteCoordenadas);
		writableMap.putInt("cliente_id", clienteId);
		writableMap.putString("cliente_nome", clienteNome);
		writableMap.putString("cliente_email", clienteEmail);
		return writableMap;
	}
}
