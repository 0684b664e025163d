CREATE TABLE settings (key TEXT PRIMARY KEY, value TEXT);
CREATE TABLE users_locations (id INTEGER PRIMARY KEY AUTOINCREMENT, user_id TEXT, location TEXT, data TEXT, battery TEXT);
CREATE TABLE agenda (agenda_id TEXT, user_id TEXT, ordem_id TEXT, agenda_tipo_os TEXT, agenda_n_os TEXT, orcamentos_id TEXT,
  orcamentos_numero TEXT, agenda_data_inicial TEXT, agenda_data_final TEXT, agenda_titulo TEXT, agenda_defeito TEXT,
  agenda_responsavel TEXT, agenda_data TEXT, agenda_data_modificacao TEXT, agenda_situacao TEXT, agenda_observacoes TEXT,
  agenda_prioridade TEXT, atendimento_n TEXT, custom TEXT, cliente_celular TEXT, cliente_bairro TEXT, cliente_cidade TEXT,
  cliente_estado TEXT, cliente_documento TEXT, cliente_endereco TEXT, cliente_endereco_complemento TEXT,
  cliente_endereco_referencia TEXT, cliente_endereco_numero TEXT, cliente_coordenadas TEXT, cliente_id TEXT,
  cliente_nome TEXT, cliente_email TEXT);
CREATE TABLE agenda_orcamentos (agenda_id TEXT, orcamentos_id TEXT, assinatura_cliente TEXT, assinatura_cliente_cpf TEXT,
  assinatura_cliente_nome TEXT, tipo_desconto TEXT, valor_desconto TEXT, data_inicio_servico TEXT,
  localizacao_inicio_servico TEXT, data_final_servico TEXT, localizacao_final_servico TEXT, localizacao_cliente TEXT,
  observacao TEXT, data_orcamento TEXT, campos TEXT);
CREATE TABLE agenda_contatos (id INTEGER PRIMARY KEY AUTOINCREMENT, id_db TEXT, agenda_id TEXT, type TEXT, phone_cod TEXT,
  phone TEXT, mail TEXT, contact TEXT, whats TEXT, telegram TEXT, receive_os TEXT, receive_orc TEXT, receive_nfe TEXT);
CREATE TABLE log_app (agenda_id TEXT);
CREATE TABLE os_anexos (foto_id TEXT, ordem_id TEXT, orcamentos_id TEXT, foto_foto TEXT, foto_titulo TEXT, foto_data TEXT);
CREATE TABLE ordens_assistencia (ordem_id TEXT, agenda_id TEXT, tipo_desconto TEXT, valor_desconto TEXT,
  assinatura_inicial TEXT, assinatura_inicial_cpf TEXT, assinatura_inicial_nome TEXT, assinatura_cliente TEXT,
  assinatura_cliente_cpf TEXT, assinatura_cliente_nome TEXT, cliente_acompanhou_inicio TEXT, localizacao_cliente TEXT,
  valor_os TEXT, data_inicio_servico TEXT, localizacao_inicio_servico TEXT, data_final_servico TEXT,
  localizacao_final_servico TEXT, campos TEXT);
CREATE TABLE os_materiais (ordem_id TEXT, orcamentos_id TEXT, pdt_id TEXT, pdt_quant TEXT, venda TEXT, tipo_desconto TEXT,
  valor_desconto TEXT);
CREATE TABLE os_materiais_uti (id INTEGER PRIMARY KEY AUTOINCREMENT, ordem_id TEXT, orcamentos_id TEXT, pdt_id TEXT,
  reserva TEXT, pdt_quant TEXT, venda TEXT, tipo_desconto TEXT, valor_desconto TEXT);
CREATE TABLE os_pausa (id INTEGER PRIMARY KEY AUTOINCREMENT, ordem_id TEXT, orcamentos_id TEXT, data_inicial TEXT,
  localizacao_inicial TEXT, data_final TEXT, localizacao_final TEXT, motivo TEXT);
CREATE TABLE os_fotos (foto_id TEXT, ordem_id TEXT, orcamentos_id TEXT, foto_foto TEXT, variavel TEXT, repeticao TEXT,
  foto_titulo TEXT, foto_data TEXT);
